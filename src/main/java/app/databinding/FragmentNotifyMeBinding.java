/*
 * Holds typed references to every view of the notify-me form layout: text inputs and their
 * layouts, a submit button, header and footer texts, containers, dividers, a scroll view, and the
 * binding of an included toolbar layout. It declares no bindable values, so it serves only as a
 * view holder. New instances come from the inflate methods, which inflate fragment_notify_me
 * through the data binding library; the three-argument form passes the library's default component
 * on to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNotifyMeBinding extends ViewDataBinding {

    /**
     * Unlike the other fields, this is a binding rather than a view, so the toolbar's own views
     * are reached through it.
     */
    public final ToolbarBinding toolbarInclude;

    public final RelativeLayout footerLayout;

    public final RelativeLayout bottomLayout;

    public final TextInputEditText addressInput;

    public final TextInputEditText cityInput;

    public final TextInputEditText dateInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText extraInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText notesInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText stateInput;

    public final TextInputEditText zipInput;

    public final com.google.android.material.button.MaterialButton submitButton;

    public final View bottomDivider;

    public final View topDivider;

    public final TextInputLayout addressLayout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout dateLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout stateLayout;

    public final TextInputLayout timeLayout;

    public final TextInputLayout zipLayout;

    public final TextView footerText;

    public final TextView headerText;

    public final LinearLayout formContainer;

    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Parameters arrive in a different order from the fields: first the submit button and the
     * inputs, then the toolbar binding, the input layouts, the containers, and the footer and
     * divider views. Since many parameters share a type, the compiler cannot catch two swapped
     * arguments, so callers must match this signature exactly.
     */
    protected FragmentNotifyMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      com.google.android.material.button.MaterialButton submitButton,
                                      TextInputEditText emailInput, TextInputEditText phoneInput,
                                      TextInputEditText nameInput, TextInputEditText zipInput,
                                      TextInputEditText addressInput, TextInputEditText cityInput,
                                      TextInputEditText stateInput, TextInputEditText dateInput,
                                      ToolbarBinding toolbarInclude, TextInputLayout emailLayout,
                                      TextInputLayout phoneLayout, TextInputLayout nameLayout,
                                      TextInputLayout zipLayout, TextInputLayout addressLayout,
                                      TextInputLayout cityLayout, TextInputLayout stateLayout,
                                      TextInputLayout dateLayout, TextInputLayout timeLayout,
                                      LinearLayout formContainer, androidx.core.widget.NestedScrollView scrollView,
                                      TextInputEditText notesInput, TextInputEditText extraInput,
                                      RelativeLayout footerLayout, TextView headerText, TextView footerText,
                                      RelativeLayout bottomLayout, View topDivider, View bottomDivider) {
        // Each argument is stored once in a final field, so the references stay fixed for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.dateInput = dateInput;
        this.emailInput = emailInput;
        this.extraInput = extraInput;
        this.nameInput = nameInput;
        this.notesInput = notesInput;
        this.phoneInput = phoneInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.submitButton = submitButton;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.dateLayout = dateLayout;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.stateLayout = stateLayout;
        this.timeLayout = timeLayout;
        this.zipLayout = zipLayout;
        this.footerText = footerText;
        this.headerText = headerText;
        this.formContainer = formContainer;
        this.scrollView = scrollView;
    }

    public static FragmentNotifyMeBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which may be null if no default
        // component has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the variant that accepts an explicit component, which inflateInternal receives in
     * place of the default one.
     */
    @Deprecated
    public static FragmentNotifyMeBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentNotifyMeBinding>inflateInternal(inflater, com.galnodex.ctl_droid_wrap.R.layout.fragment_notify_me, root, attachToRoot, component);
    }
}
