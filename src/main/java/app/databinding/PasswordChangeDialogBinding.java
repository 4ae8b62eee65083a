/*
 * Holds the views of the dialog_password_change layout: an app bar, collapsing toolbar and
 * toolbar, three password inputs with their input layouts, a requirements block, an error text,
 * save and cancel buttons, and title and message texts. An instance is made through inflate. The
 * three-argument form passes DataBindingUtil's default component to the four-argument form, which
 * gives the layout ID to ViewDataBinding.inflateInternal. Every view reference is final and
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordChangeDialogBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final MaterialButton saveButton;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    /**
     * The three password inputs are separate views; nothing here links them, so comparing the new
     * and confirm values is up to the code that reads their text.
     */
    public final TextInputEditText currentPasswordInput;

    public final TextInputEditText newPasswordInput;

    public final TextInputEditText confirmPasswordInput;

    public final LinearLayout requirementsLayout;

    public final TextView requirementsText;

    public final NestedScrollView scrollView;

    public final TextInputLayout currentPasswordLayout;

    public final TextInputLayout newPasswordLayout;

    public final TextInputLayout confirmPasswordLayout;

    /**
     * A plain TextView kept apart from the input layouts, so messages shown here are separate from
     * each field's own error state.
     */
    public final TextView errorText;

    public final MaterialButton cancelButton;

    public final TextView titleText;

    public final TextView messageText;

    public final Toolbar toolbar;

    /**
     * Three TextInputEditTexts, three TextInputLayouts, two MaterialButtons and four TextViews
     * share types, so a misordered pair compiles yet binds the wrong view; each argument goes to
     * the field named like its parameter.
     */
    protected PasswordChangeDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, MaterialButton saveButton,
            CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
            TextInputEditText currentPasswordInput, TextInputEditText newPasswordInput,
            TextInputEditText confirmPasswordInput, LinearLayout requirementsLayout,
            TextView requirementsText, NestedScrollView scrollView,
            TextInputLayout currentPasswordLayout, TextInputLayout newPasswordLayout,
            TextInputLayout confirmPasswordLayout, TextView errorText,
            MaterialButton cancelButton, TextView titleText, TextView messageText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.saveButton = saveButton;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.requirementsLayout = requirementsLayout;
        this.requirementsText = requirementsText;
        this.scrollView = scrollView;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.errorText = errorText;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    public static PasswordChangeDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordChangeDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the concrete binding for this layout; with attachToRoot true the inflated view
        // is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_password_change, root, attachToRoot, component);
    }
}
