/*
 * Resolves the sign-in, enrollment, troubleshooting, fixed-wireless and billing layouts to
 * hand-written bindings by testing the layout id against a fixed chain of R.layout ids. The View[]
 * overload reuses the single-view path for exactly one root, and tag and BR-id lookups always come
 * back empty. A layout that only the other mapper knows gets null here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Gives DataBindingUtil the binding of each older layout (androidx.databinding.DataBinderMapperImpl
 * adds this mapper beside the app's own).
 */
public class LegacyBinderMapper extends DataBinderMapper {

    /**
     * The same scheme as the other mapper applies: the component is not used, the first equal
     * layout id wins, and the result is a fresh binding around the given root with no view model
     * until one is set. Example: R.layout.activity_new_login returns a LoginActivityBinding, whose
     * constructor looks up the sign-in views and attaches its text watchers at once.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout id appears once in this chain, so the order of the checks only decides how
        // many comparisons a lookup makes.
        if (layoutId == R.layout.c2e_conversion) {
            return new C2eConversionBinding(view);
        }
        if (layoutId == R.layout.activity_retrieve_account_number) {
            return new RetrieveAccountNumberBinding(view);
        }
        if (layoutId == R.layout.activity_retrieve_account_number_success) {
            return new RetrieveAccountNumberSuccessBinding(view);
        }
        if (layoutId == R.layout.username_mailed) {
            return new UsernameMailedBinding(view);
        }
        if (layoutId == R.layout.forgot) {
            return new ForgotPasswordBinding(view);
        }
        if (layoutId == R.layout.activity_enroll_success) {
            return new ActivityEnrollSuccessBinding(view);
        }
        if (layoutId == R.layout.activity_enroll) {
            return new ActivityEnrollBinding(view);
        }
        if (layoutId == R.layout.activity_enroll_shell_profile) {
            return new ActivityEnrollShellProfileBinding(view);
        }
        if (layoutId == R.layout.biometric_signin_screen) {
            return new BiometricSigninBinding(view);
        }
        if (layoutId == R.layout.activity_new_intro) {
            return new ActivityNewIntroBinding(view);
        }
        if (layoutId == R.layout.activity_c2_e_pre_migration) {
            return new ActivityC2EPreMigrationBinding(view);
        }
        if (layoutId == R.layout.activity_enroll2) {
            return new EnrollBinding(view);
        }
        if (layoutId == R.layout.activity_quick_bill_pay2) {
            return new QuickBillPay2Binding(view);
        }
        if (layoutId == R.layout.fragment_troubleshooting_tips_screen_one) {
            return new TroubleshootingTipsOneBinding(view);
        }
        if (layoutId == R.layout.fragment_troubleshooting_tips_screen_two) {
            return new TroubleshootingTipsTwoBinding(view);
        }
        if (layoutId == R.layout.fragment_troubleshooting_tips_screen_three) {
            return new TroubleshootingTipsThreeBinding(view);
        }
        if (layoutId == R.layout.fragment_troubleshooting_tips_screen_four) {
            return new TroubleshootingTipsFourBinding(view);
        }
        if (layoutId == R.layout.fragment_troubleshooting_tips_screen_five) {
            return new TroubleshootingTipsFiveBinding(view);
        }
        if (layoutId == R.layout.activity_troubleshooting_tips) {
            return new TroubleshootingTipsBinding(view);
        }
        if (layoutId == R.layout.scheduled_payment_cancel_dialog) {
            return new ScheduledPaymentCancelBinding(view);
        }
        if (layoutId == R.layout.activity_self_help_intro) {
            return new ActivitySelfHelpIntroBinding(view);
        }
        if (layoutId == R.layout.activity_self_help_intro_one) {
            return new SelfHelpIntroOneBinding(view);
        }
        if (layoutId == R.layout.activity_fixed_wireless_screen_one) {
            return new FixedWirelessScreenOneBinding(view);
        }
        if (layoutId == R.layout.activity_fixed_wireless_screen_two) {
            return new FixedWirelessScreenTwoBinding(view);
        }
        if (layoutId == R.layout.activity_fixed_wireless_screen_three) {
            return new FixedWirelessScreenThreeBinding(view);
        }
        if (layoutId == R.layout.activity_fixed_wireless_screen_four) {
            return new FixedWirelessScreenFourBinding(view);
        }
        if (layoutId == R.layout.activity_fixed_wireless_screen_five) {
            return new FixedWirelessScreenFiveBinding(view);
        }
        // These two bindings come from the databinding package and are named in full, because
        // unqualified names in this file resolve to this binding package.
        if (layoutId == R.layout.self_install_wifi_info_card) {
            return new com.galnodex.ctl_droid_wrap.databinding.WifiInfoCardBinding(view);
        }
        if (layoutId == R.layout.self_install_error_dialog) {
            return new com.galnodex.ctl_droid_wrap.databinding.BelreNiaErrorDialogBinding(view);
        }
        // The next several names spell out this same binding package, so the full name picks the
        // class an unqualified name would.
        if (layoutId == R.layout.email_update_alert) {
            return new com.galnodex.ctl_droid_wrap.binding.UpdateEmailBinding(view);
        }
        if (layoutId == R.layout.update_phone_number) {
            return new com.galnodex.ctl_droid_wrap.binding.UpdatePhoneNumberBinding(view);
        }
        if (layoutId == R.layout.activity_early_life_transaction_history) {
            return new com.galnodex.ctl_droid_wrap.binding.BeltaRoTransactionHistoryBinding(view);
        }
        if (layoutId == R.layout.activity_new_login) {
            return new LoginActivityBinding(view);
        }
        if (layoutId == R.layout.activity_quick_bill_pay) {
            return new ActivityQuickBillPayBinding(view);
        }
        if (layoutId == R.layout.change_account_number) {
            return new ChangeAccountNumberBinding(view);
        }
        // OverView1Binding is from the databinding package, unlike the early-life, service-details
        // and billing bindings around it, which belong to this package.
        if (layoutId == R.layout.over_view1) {
            return new com.galnodex.ctl_droid_wrap.databinding.OverView1Binding(view);
        }
        if (layoutId == R.layout.activity_early_life) {
            return new com.galnodex.ctl_droid_wrap.binding.ActivityBeltaRoBinding(view);
        }
        if (layoutId == R.layout.activity_service_details) {
            return new com.galnodex.ctl_droid_wrap.binding.ServiceDetailsBinding(view);
        }
        if (layoutId == R.layout.activity_early_life_settings) {
            return new com.galnodex.ctl_droid_wrap.binding.BeltaRoSettingsBinding(view);
        }
        if (layoutId == R.layout.paperbilling_activity) {
            return new com.galnodex.ctl_droid_wrap.binding.PaperBillingBinding(view);
        }
        if (layoutId == R.layout.billingaddress_billing_info) {
            return new com.galnodex.ctl_droid_wrap.binding.BillingAddressBinding(view);
        }
        if (layoutId == R.layout.activity_billing) {
            return new com.galnodex.ctl_droid_wrap.binding.BillingPaymentBinding(view);
        }
        // From manage_auto_pay on, the packages alternate. ManageAutoPayBinding,
        // ActivityManageSavedPaymentMethodsBinding, ActivityMakePaymentBinding and MyBillBinding
        // come from the databinding package, while PayMyBillBinding comes from this one.
        if (layoutId == R.layout.manage_auto_pay) {
            return new com.galnodex.ctl_droid_wrap.databinding.ManageAutoPayBinding(view);
        }
        if (layoutId == R.layout.activity_pay_my_bill) {
            return new com.galnodex.ctl_droid_wrap.binding.PayMyBillBinding(view);
        }
        if (layoutId == R.layout.activity_manage_saved_payment_methods) {
            return new com.galnodex.ctl_droid_wrap.databinding.ActivityManageSavedPaymentMethodsBinding(view);
        }
        if (layoutId == R.layout.activity_make_payment) {
            return new com.galnodex.ctl_droid_wrap.databinding.ActivityMakePaymentBinding(view);
        }
        if (layoutId == R.layout.activity_my_bill) {
            return new com.galnodex.ctl_droid_wrap.databinding.MyBillBinding(view);
        }
        // Any other id ends here with null; for example, speed_test, which the other mapper
        // handles, is not built by this one.
        return null;
    }

    /**
     * Only single-root layouts are handled; the array form is what DataBindingUtil uses for
     * layouts that inflate to several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Example: a one-element array holding the activity_my_bill root yields a MyBillBinding.
        // An empty array yields null without indexing.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /**
     * Returns 0 for every tag, so no layout id is ever found from a tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Every BR id converts to null; LegacyBinding's setVariable likewise accepts no variable.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
