/*
 * Abstract base that holds nine public view references for a dialog layout and offers static
 * inflation helpers. A concrete subclass maps the inflated views and passes them to the protected
 * constructor, which only stores them. Inflation runs from inflateWithDefaults through
 * inflateWithDataComponent to inflateInternal with this layout's resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogDayOnePlusBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor. Callers can reach the views
     * directly, without findViewById.
     */
    public final MaterialButton cancelButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat buttonsLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView secondaryText;
    public final MaterialTextView tertiaryText;

    protected DialogDayOnePlusBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton cancelButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatImageView iconImage
            , LinearLayoutCompat buttonsLayout, MaterialTextView titleText
            , MaterialTextView descriptionText, MaterialTextView secondaryText, MaterialTextView tertiaryText
    ) {
        // The superclass constructor must run first; localFieldCount tells it how many observable
        // slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: when true the inflated tree is added to
     * root, otherwise root only supplies layout parameters.
     */
    public static DialogDayOnePlusBinding inflateWithDefaults(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil holds, which is null if none was ever
        // set.
        return inflateWithDataComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDayOnePlusBinding inflateWithDataComponent(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the dialog layout and returns the binding instance the data
        // binding mapper creates for it.
        return inflateInternal(inflater, R.layout.dialog_brightspeed_day_one_plus, root, attachToRoot, bindingComponent);
    }
}
