/*
 * Declares the view references of the fragment_notification_preference layout: text inputs with
 * their TextInputLayouts, switches, labels, section containers, icons, save and cancel buttons,
 * and two nested bindings, headerInclude and footerInclude. A concrete binding locates the views
 * and passes them to the protected constructor, which stores each one once. Callers obtain an
 * instance through the static inflate methods. Three extra fields, autoPayAmountInput,
 * autoPayBillSection and paymentRemindersSection, have no constructor parameters of their own and
 * are aliases of views passed in under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNotificationPreferenceBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final ConstraintLayout contentLayout2;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText smsInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText altEmailInput;
    public final TextInputEditText faxInput;
    public final TextView titleText;
    public final ConstraintLayout preferencesLayout;
    public final ImageView iconEmail;
    public final ImageView iconSms;
    public final ImageView iconPhone;
    public final ImageView iconMail;
    public final ImageView iconPush;
    /**
     * Typed as ToolbarBinding rather than as a view, and footerInclude likewise as
     * FilterCheckboxesBinding. Both are passed in ready-made by the concrete binding, so this
     * class does no binding of its own for them.
     */
    public final ToolbarBinding headerInclude;
    public final FilterCheckboxesBinding footerInclude;

  /** The bill-over amount and the bill and payment reminder rows (editTextIfBillOver, layoutSetBillReminder, layoutSetPaymentReminder). */
  public final TextInputEditText autoPayAmountInput;

  /**
   * The same object as emailRow, because the constructor assigns it from the emailRow parameter.
   */
  public final ConstraintLayout autoPayBillSection;

  /**
   * The same object as smsRow, because the constructor assigns it from the smsRow parameter.
   */
  public final ConstraintLayout paymentRemindersSection;

    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout smsLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout altEmailLayout;
    public final TextInputLayout faxLayout;
    public final LinearLayout emailSection;
    public final LinearLayout smsSection;
    public final LinearLayout phoneSection;
    public final ConstraintLayout emailRow;
    public final ConstraintLayout smsRow;
    public final LinearLayout pushSection;
    public final ConstraintLayout footerRow;
    public final NestedScrollView scrollView;
    public final SwitchMaterial emailSwitch;
    public final SwitchMaterial smsSwitch;
    public final TextView emailLabel;
    public final TextView smsLabel;
    public final TextView phoneLabel;
    public final TextView mobileLabel;
    public final TextView altEmailLabel;
    public final TextView faxLabel;
    public final TextView emailDescription;
    public final TextView smsDescription;
    public final TextView phoneDescription;
    public final TextView pushDescription;
    public final MaterialButton cancelButton;
    public final TextView noticeText;
    public final TextView noticeTitle;
    public final TextView noticeFooter;

    /**
     * Takes a parameter for every field except the three aliases, which are derived from smsInput,
     * emailRow and smsRow. No argument is checked for null, so a missing view is stored as null.
     */
    protected FragmentNotificationPreferenceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton saveButton, ConstraintLayout contentLayout2,
            TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText smsInput,
            TextInputEditText mobileInput, TextInputEditText altEmailInput,
            TextInputEditText faxInput, TextView titleText, ConstraintLayout preferencesLayout,
            ImageView iconEmail, ImageView iconSms, ImageView iconPhone, ImageView iconMail,
            ImageView iconPush, ToolbarBinding headerInclude, FilterCheckboxesBinding footerInclude,
            TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout smsLayout,
            TextInputLayout mobileLayout, TextInputLayout altEmailLayout, TextInputLayout faxLayout,
            LinearLayout emailSection, LinearLayout smsSection, LinearLayout phoneSection,
            ConstraintLayout emailRow, ConstraintLayout smsRow, LinearLayout pushSection,
            ConstraintLayout footerRow, NestedScrollView scrollView, SwitchMaterial emailSwitch,
            SwitchMaterial smsSwitch, TextView emailLabel, TextView smsLabel, TextView phoneLabel,
            TextView mobileLabel, TextView altEmailLabel, TextView faxLabel,
            TextView emailDescription, TextView smsDescription, TextView phoneDescription,
            TextView pushDescription, MaterialButton cancelButton, TextView noticeText,
            TextView noticeTitle, TextView noticeFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout2 = contentLayout2;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.smsInput = smsInput;
        this.mobileInput = mobileInput;
        this.altEmailInput = altEmailInput;
        this.faxInput = faxInput;
        this.titleText = titleText;
        this.preferencesLayout = preferencesLayout;
        this.iconEmail = iconEmail;
        this.iconSms = iconSms;
        this.iconPhone = iconPhone;
        this.iconMail = iconMail;
        this.iconPush = iconPush;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
    // autoPayAmountInput and smsInput are one TextInputEditText, so text, listeners or visibility
    // set through either name affect the same view. Example: hiding autoPayBillSection also hides
    // emailRow, and the reverse.
    this.autoPayAmountInput = smsInput;
    // The types match, so pointing these aliases at a different parameter would compile without
    // error and silently change which view the auto-pay fields drive.
    this.autoPayBillSection = emailRow;
    this.paymentRemindersSection = smsRow;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.smsLayout = smsLayout;
        this.mobileLayout = mobileLayout;
        this.altEmailLayout = altEmailLayout;
        this.faxLayout = faxLayout;
        this.emailSection = emailSection;
        this.smsSection = smsSection;
        this.phoneSection = phoneSection;
        this.emailRow = emailRow;
        this.smsRow = smsRow;
        this.pushSection = pushSection;
        this.footerRow = footerRow;
        this.scrollView = scrollView;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.emailLabel = emailLabel;
        this.smsLabel = smsLabel;
        this.phoneLabel = phoneLabel;
        this.mobileLabel = mobileLabel;
        this.altEmailLabel = altEmailLabel;
        this.faxLabel = faxLabel;
        this.emailDescription = emailDescription;
        this.smsDescription = smsDescription;
        this.phoneDescription = phoneDescription;
        this.pushDescription = pushDescription;
        this.cancelButton = cancelButton;
        this.noticeText = noticeText;
        this.noticeTitle = noticeTitle;
        this.noticeFooter = noticeFooter;
    }

    /**
     * Uses the default data-binding component from DataBindingUtil. root supplies layout
     * parameters, and attachToRoot decides whether the inflated view is added to it.
     */
    public static FragmentNotificationPreferenceBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationPreferenceBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_notification_preference. The generic result is cast to this type at
        // the return, so a layout bound to another binding class would fail with
        // ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_preference, root, attachToRoot, component);
    }
}
