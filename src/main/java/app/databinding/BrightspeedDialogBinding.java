/*
 * Declares the base view holder for a dialog layout with one button, an icon, a bottom bar and
 * four text views. Subclasses pass the mapped views into the protected constructor, which stores
 * each in a public final field once the ViewDataBinding base is set up. The static inflate methods
 * inflate the dialog layout through ViewDataBinding.inflateInternal and cast the result, so they
 * rely on the binding created for that layout being a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class BrightspeedDialogBinding extends ViewDataBinding {

    // ViewBinding variables
    public final AppCompatButton btnPrimary;
    public final ConstraintLayout layoutRoot;
    public final ConstraintLayout layoutContent;
    public final AppCompatImageView imageIcon;
    public final LinearLayoutCompat layoutBottom;
    public final MaterialTextView txtTitle;
    public final MaterialTextView txtMessage;
    public final MaterialTextView txtDescription;
    public final MaterialTextView txtAction;


    /**
     * The views are assigned only after super returns; the fields are final, so this constructor
     * is the one place each can be set.
     */
    protected BrightspeedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatButton btnPrimary, ConstraintLayout layoutRoot,
                                       ConstraintLayout layoutContent, AppCompatImageView imageIcon,
                                       LinearLayoutCompat layoutBottom, MaterialTextView txtTitle,
                                       MaterialTextView txtMessage, MaterialTextView txtDescription,
                                       MaterialTextView txtAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.imageIcon = imageIcon;
        this.layoutBottom = layoutBottom;
        this.txtTitle = txtTitle;
        this.txtMessage = txtMessage;
        this.txtDescription = txtDescription;
        this.txtAction = txtAction;
    }


    public static BrightspeedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BrightspeedDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root; the
        // cast throws ClassCastException if the binding made for this layout is of another type.
        return (BrightspeedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brightspeed, root, attachToRoot, bindingComponent);
    }

}
