/*
 * Declares the view references of the fragment_retrieve_account_number layout: an app bar with a
 * collapsing toolbar, an account number text input with its layout, a description, title and
 * subtitle text, and next and back buttons. A concrete binding passes the located views to the
 * protected constructor, which stores them once. Callers get an instance from the static inflate
 * methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRetrieveAccountNumberBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextInputEditText accountNumberInput;
    public final TextInputLayout accountNumberLayout;
    public final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final MaterialButton nextButton;
    public final MaterialButton backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;

    /**
     * Stores each view as given, with no null checks. _localFieldCount goes straight to
     * ViewDataBinding, where it sizes the table of observed fields.
     */
    protected FragmentRetrieveAccountNumberBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
            TextInputEditText accountNumberInput, TextInputLayout accountNumberLayout,
            LinearLayout contentLayout, TextView descriptionText, MaterialButton nextButton,
            MaterialButton backButton, TextView titleText, TextView subtitleText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.accountNumberInput = accountNumberInput;
        this.accountNumberLayout = accountNumberLayout;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * Delegates to the four-argument form with the default component from DataBindingUtil. root
     * supplies layout parameters, and attachToRoot decides whether the new view is added to it.
     */
    public static FragmentRetrieveAccountNumberBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRetrieveAccountNumberBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_retrieve_account_number. The generic result is cast to this type at
        // the return, so a layout bound to another binding class would fail with
        // ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retrieve_account_number, root, attachToRoot, component);
    }
}
