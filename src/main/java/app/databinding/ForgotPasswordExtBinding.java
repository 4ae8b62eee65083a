/*
 * Gives typed access to the fragment_forgotpassword_ext layout: an app bar with a collapsing
 * toolbar and toolbar, a scrolling form with email and phone inputs and their input layouts, two
 * buttons and three text views. Inflation goes through the three-argument inflate, which supplies
 * DataBindingUtil's default component and forwards to the four-argument form. That form hands the
 * layout ID to ViewDataBinding.inflateInternal and returns the resulting binding. Each view
 * reference is final and assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.google.android.material.textview.MaterialTextView;

public abstract class ForgotPasswordExtBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText emailInput;

    public final TextInputEditText phoneInput;

    public final LinearLayout formLayout;

    public final NestedScrollView scrollView;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView messageText;

    public final MaterialTextView helpText;

    /**
     * The androidx.appcompat Toolbar rather than android.widget.Toolbar, the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
    public final Toolbar toolbar;

    /**
     * Two MaterialButtons, two TextInputEditTexts, two TextInputLayouts and three
     * MaterialTextViews share types, so the compiler cannot catch a swapped pair; each argument is
     * stored in the field named like its parameter.
     */
    protected ForgotPasswordExtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, MaterialButton primaryButton, MaterialButton secondaryButton,
            CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
            TextInputEditText emailInput, TextInputEditText phoneInput,
            LinearLayout formLayout, NestedScrollView scrollView,
            TextInputLayout emailLayout, TextInputLayout phoneLayout,
            MaterialTextView titleText, MaterialTextView messageText,
            MaterialTextView helpText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.helpText = helpText;
        this.toolbar = toolbar;
    }

    public static ForgotPasswordExtBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument call with the default component, avoiding the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotPasswordExtBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout and returns its concrete binding; with attachToRoot
        // true the view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgotpassword_ext, root, attachToRoot, component);
    }
}
