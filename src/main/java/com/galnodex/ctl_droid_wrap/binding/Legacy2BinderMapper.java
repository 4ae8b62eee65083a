/*
 * Maps a layout resource id to a hand-written binding by comparing it against a fixed chain of
 * R.layout ids and building the matching binding around the inflated root view. Single-root
 * lookups go through the View overload, and the View[] overload accepts exactly one root and
 * reuses it. Ids outside the chain yield null, and so do tag and BR-id lookups, so this mapper
 * only resolves bindings from a known layout id, never from a view tag.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Gives DataBindingUtil the bindings of the older products, home-network, settings and support
 * layouts (LegacyBinderMapper hands the layouts it does not know on to this one).
 */
public class Legacy2BinderMapper extends DataBinderMapper {

    /**
     * The component argument is ignored, because each binding's constructor takes only the view
     * and LegacyBinding passes a null component up. The checks run top to bottom and the first
     * equal id returns. The binding returned holds no view model yet, so its views show nothing
     * from a model until its setViewModel is called and the rebind runs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: inflating speed_test passes R.layout.speed_test, which matches here at once and
        // wraps that root in a new SpeedTestBinding. An id near the end, such as
        // activity_my_products, first runs through every earlier comparison.
        if (layoutId == R.layout.speed_test) {
            return new SpeedTestBinding(view);
        }
        if (layoutId == R.layout.activity_add_account_success) {
            return new AddAccountSuccessBinding(view);
        }
        if (layoutId == R.layout.activity_add_account2) {
            return new AddAccount2Binding(view);
        }
        if (layoutId == R.layout.accountservice_firstname) {
            return new AccountFirstNameBinding(view);
        }
        if (layoutId == R.layout.accountservice_lastname) {
            return new AccountLastNameBinding(view);
        }
        if (layoutId == R.layout.activity_acc_email) {
            return new AccountEmailBinding(view);
        }
        if (layoutId == R.layout.security_qa) {
            return new SecurityQaBinding(view);
        }
        if (layoutId == R.layout.accountservice_username) {
            return new UsernameBinding(view);
        }
        if (layoutId == R.layout.notification_email) {
            return new NotificationEmailBinding(view);
        }
        if (layoutId == R.layout.activity_notify_me) {
            return new NotifyMeBinding(view);
        }
        if (layoutId == R.layout.fragment_notify_me_legacy) {
            return new NotifyMeFragmentBinding(view);
        }
        if (layoutId == R.layout.reboot_modem_activity) {
            return new RebootModemBinding(view);
        }
        if (layoutId == R.layout.activity_contactus) {
            return new ContactUsBinding(view);
        }
        if (layoutId == R.layout.fragment_contactus_internet) {
            return new ContactUsInternetFragmentBinding(view);
        }
        if (layoutId == R.layout.fragment_contactus_phone) {
            return new FragmentContactusPhoneBinding(view);
        }
        if (layoutId == R.layout.activity_new_schedule) {
            return new NewScheduleBinding(view);
        }
        if (layoutId == R.layout.activity_modem_info) {
            return new ModemInfoBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi_block_web_content) {
            return new ValroVoBlockWebContentBinding(view);
        }
        if (layoutId == R.layout.activity_profile_assigned_devices) {
            return new ProfileAssignedDevicesBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi_network_detail) {
            return new ActivityValroVoNetworkDetailBinding(view);
        }
        if (layoutId == R.layout.activity_self_help_intro_scan) {
            return new SelfHelpIntroScanBinding(view);
        }
        if (layoutId == R.layout.activity_self_install_scan_manual_entry) {
            return new BelreNiaScanManualEntryBinding(view);
        }
        if (layoutId == R.layout.activity_self_install_timer) {
            return new BelreNiaTimerBinding(view);
        }
        // Unqualified names in this file resolve to classes in this binding package. A binding
        // from the databinding package therefore has to be named in full to be chosen, as here.
        if (layoutId == R.layout.activity_self_help_interstitial_one) {
            return new com.galnodex.ctl_droid_wrap.databinding.BelreNiaInterstitialOneBinding(view);
        }
        if (layoutId == R.layout.activity_self_install_eula) {
            return new ActivityBelreNiaEulaBinding(view);
        }
        if (layoutId == R.layout.activity_self_install_nice_work_empt_ssidactivity) {
            return new BelreNiaNiceWorkEmptySsidBinding(view);
        }
        if (layoutId == R.layout.activity_self_install_nice_work_unverified) {
            return new BelreNiaNiceWorkUnverifiedBinding(view);
        }
        if (layoutId == R.layout.activity_self_help_personalize_wifi) {
            return new SelfHelpPersonalizeWifiBinding(view);
        }
        if (layoutId == R.layout.activity_self_help_nice_work) {
            return new ActivitySelfHelpNiceWorkBinding(view);
        }
        if (layoutId == R.layout.support_options_layout) {
            return new SupportOptionsBinding(view);
        }
        if (layoutId == R.layout.activity_support_content) {
            return new SupportContentBinding(view);
        }
        if (layoutId == R.layout.notifications) {
            return new NotificationsBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi2_edit_user_profile) {
            return new CreateUserProfileBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi2_change_profile_name) {
            return new ChangeProfileNameBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi2_manage_profile) {
            return new ManageProfileBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi_profile_details) {
            return new ActivityValroVoProfileDetailsBinding(view);
        }
        if (layoutId == R.layout.activity_schedule_access) {
            return new ActivityMelviZoBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi_networks) {
            return new ActivityValroVoNetworksBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi2_manage_device_profile) {
            return new ManageDeviceProfileBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi_device_details) {
            return new ActivityValroVoDeviceDetailsBinding(view);
        }
        if (layoutId == R.layout.mp_connected_device_details_layout) {
            return new MpConnectedDeviceDetailsBinding(view);
        }
        if (layoutId == R.layout.activity_connected_devices) {
            return new ConnectedDevicesBinding(view);
        }
        if (layoutId == R.layout.activity_secure_wifi_change_network_settings) {
            return new NetworkSettingsBinding(view);
        }
        if (layoutId == R.layout.change_mywifi_password_activity) {
            return new ChangeMywifiPasswordActivityBinding(view);
        }
        if (layoutId == R.layout.activity_simplepay_overview) {
            return new SimplePayOverviewBinding(view);
        }
        // The pending layout gets the databinding package's SimplePayBinding, while the simple_pay
        // layout below gets SimplePayBinding2 from this package. These are separate classes, so
        // each id must keep its own.
        if (layoutId == R.layout.activity_simple_pay_pending) {
            return new com.galnodex.ctl_droid_wrap.databinding.SimplePayBinding(view);
        }
        if (layoutId == R.layout.activity_simple_pay_update_payment) {
            return new SimplePayUpdateBinding(view);
        }
        // The settings layout likewise resolves to ActivitySettingsBinding in the databinding
        // package, not to a class of this package.
        if (layoutId == R.layout.settings) {
            return new com.galnodex.ctl_droid_wrap.databinding.ActivitySettingsBinding(view);
        }
        if (layoutId == R.layout.simple_pay) {
            return new SimplePayBinding2(view);
        }
        if (layoutId == R.layout.activity_simple_pay_my_bill) {
            return new ActivitySimplePayMyBillBinding(view);
        }
        if (layoutId == R.layout.fragment_simple_pay_my_bill_next_statement) {
            return new FragmentSimplePayMyBillNextStatementBinding(view);
        }
        if (layoutId == R.layout.simple_pay_trasaction_fragment) {
            return new SimplePayTrasactionBinding(view);
        }
        if (layoutId == R.layout.sp_past_statments_list_layout) {
            return new SpPastStatmentsListBinding(view);
        }
        if (layoutId == R.layout.past_statment_base_view) {
            return new PastStatmentBaseBinding(view);
        }
        if (layoutId == R.layout.mybill_past_statments_child_view) {
            return new MybillPastStatmentsChildBinding(view);
        }
        if (layoutId == R.layout.simple_pay_ps_list_item) {
            return new SimplePayListItemBinding(view);
        }
        // The simplepay support content layout maps to the databinding package's
        // ActivitySupportBinding. The notification layout after it maps to that package's
        // ActivitySimplePayNotificationBinding.
        if (layoutId == R.layout.activity_simplepay_support_content) {
            return new com.galnodex.ctl_droid_wrap.databinding.ActivitySupportBinding(view);
        }
        if (layoutId == R.layout.activity_simple_pay_notification) {
            return new com.galnodex.ctl_droid_wrap.databinding.ActivitySimplePayNotificationBinding(view);
        }
        if (layoutId == R.layout.fragment_simple_pay_phone) {
            return new FragmentSimplePayPhoneBinding(view);
        }
        if (layoutId == R.layout.activity_simple_pay_my_products) {
            return new ActivitySimplePayMyProductsBinding(view);
        }
        if (layoutId == R.layout.activity_my_products) {
            return new MyProductsBinding(view);
        }
        if (layoutId == R.layout.fragment_simple_pay_internet_fragment_secure_wifi) {
            return new FragmentValroVoBinding(view);
        }
        // Reached for any id not listed above, including 0. A null result tells DataBinding's
        // merged mapper that this mapper has no binding for the layout, so it can ask its other
        // mappers.
        return null;
    }

    /**
     * DataBindingUtil passes an array when a layout inflates to several root views; this mapper
     * builds bindings only for single-root layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Example: an array holding one root view of R.layout.settings returns the same binding as
        // the single-view overload. Arrays of zero or two views return null without reading any
        // element.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    /**
     * Every tag maps to 0, so no layout is ever resolved from a root view's tag; lookups must come
     * with a layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No BR ids are known here, so every id converts to null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
