/*
 * Gives typed access to the network edit form of fragment_edit_network_dialog. The form has name,
 * password and confirm-password inputs with their TextInputLayouts, a security dropdown, save and
 * cancel buttons, and an included toolbar reached as a ToolbarBinding. Inflation runs from the
 * three-argument inflate to the deprecated four-argument one and on to
 * ViewDataBinding.inflateInternal; the returned subclass fills the fields through the protected
 * constructor. No binding variables are declared, so form values are read and written through the
 * view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditNetworkDialogBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final TextInputEditText networkNameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final View dividerView;
    /**
     * An included layout is exposed as its own binding, so its views are reached through it, for
     * example toolbarLayout.titleView.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextInputLayout networkNameLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputLayout securityLayout;
    public final ConstraintLayout contentLayout;
    public final MaterialButton saveButton;
    public final LinearLayout formLayout;
    public final AutoCompleteTextView securityDropdown;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView nameLabel;
    public final TextView passwordLabel;
    public final TextView securityLabel;

    /**
     * Nineteen views are passed here in field order. Three TextInputEditTexts and four
     * TextInputLayouts sit next to each other, so the argument order must match exactly or inputs
     * and their layouts get crossed.
     */
    protected EditNetworkDialogBinding(Object component, View view, int localFieldCount, MaterialButton cancelButton, TextInputEditText networkNameInput, TextInputEditText passwordInput, TextInputEditText confirmPasswordInput, View dividerView, ToolbarBinding toolbarLayout, TextInputLayout networkNameLayout, TextInputLayout passwordLayout, TextInputLayout confirmPasswordLayout, TextInputLayout securityLayout, ConstraintLayout contentLayout, MaterialButton saveButton, LinearLayout formLayout, AutoCompleteTextView securityDropdown, TextView headerTitle, TextView headerSubtitle, TextView nameLabel, TextView passwordLabel, TextView securityLabel) {
        super(component, view, localFieldCount);
        this.cancelButton = cancelButton;
        this.networkNameInput = networkNameInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.dividerView = dividerView;
        this.toolbarLayout = toolbarLayout;
        this.networkNameLayout = networkNameLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.securityLayout = securityLayout;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.securityDropdown = securityDropdown;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.nameLabel = nameLabel;
        this.passwordLabel = passwordLabel;
        this.securityLabel = securityLabel;
    }

    public static EditNetworkDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditNetworkDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // parent gives the root its layout parameters even when attachToParent is false; with true
        // the inflated root is also added to parent.
        return (EditNetworkDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_network_dialog, parent, attachToParent, component);
    }
}
