/*
 * Wraps the dialog_mailing_address_cris layout, keeping its views as final fields so callers can
 * read and wire them without lookups by id. These include five TextInputEditText fields, a save
 * button, a switch and an included ToolbarBinding. The constructor stores what it receives, and
 * inflate produces an instance through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogMailingAddressCrisBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final ImageView icon;
    /**
     * Holds the included ToolbarBinding object, not a View.
     */
    public final ToolbarBinding stateField;
    public final LinearLayout container;
    public final TextInputEditText zipInput;
    public final SwitchCompat switchToggle;
    public final View divider;
    public final TextInputLayout inputLayout;


    /**
     * Argument order differs from field order at the end: the TextInputLayout comes before the
     * trailing View, so the last argument becomes divider and the one before it inputLayout. The
     * TextInputEditText arguments go, in order, to firstNameInput, lastNameInput, addressInput and
     * cityInput. After the ImageView, ToolbarBinding and LinearLayout, the fifth goes to zipInput.
     */
    protected DialogMailingAddressCrisBinding(Object obj, View view, int i, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, ImageView imageView, ToolbarBinding toolbarBinding, LinearLayout linearLayout, TextInputEditText textInputEditText5, SwitchCompat switchCompat, TextInputLayout textInputLayout, View view2) {
        super(obj, view, i);
        this.saveButton = materialButton;
        this.firstNameInput = textInputEditText;
        this.lastNameInput = textInputEditText2;
        this.addressInput = textInputEditText3;
        this.cityInput = textInputEditText4;
        this.icon = imageView;
        this.stateField = toolbarBinding;
        this.container = linearLayout;
        this.zipInput = textInputEditText5;
        this.switchToggle = switchCompat;
        this.inputLayout = textInputLayout;
        this.divider = view2;
    }

    public static DialogMailingAddressCrisBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMailingAddressCrisBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The boolean z is the attach-to-parent flag for the inflated root.
        return (DialogMailingAddressCrisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_mailing_address_cris, viewGroup, z, obj);
    }

}
