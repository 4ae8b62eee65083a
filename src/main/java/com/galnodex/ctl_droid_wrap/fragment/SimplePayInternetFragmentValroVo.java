/*
 * Drives an internet-service screen that shows either a modem menu layout or a legacy modem
 * layout, chosen from modem data held on the shared GalnoDex application object. onCreateView
 * wires the data binding, an activity-scoped InternetViewModel, the services list and the
 * view-model event observers. onResume then calls handleModemState, which binds cached DeviceInfo
 * or calls fetchModemInfo to request it. Every response is stored on the app and rendered by
 * bindModemInfo, which swaps layouts, rebuilds the service items and feeds the string fields that
 * refreshSubtitles copies into the menu. Failures go through showErrorDialog, which records a
 * tracking error per key and only shows a dialog when the caller asks for one.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.ConnectedDevicesActivity;
import com.galnodex.ctl_droid_wrap.activities.ModemInfoActivity;
import com.galnodex.ctl_droid_wrap.activities.RebootModemActivity;
import com.galnodex.ctl_droid_wrap.activities.ValroVo2ManageProfileActivity;
import com.galnodex.ctl_droid_wrap.activities.ValroVoNetworksActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayProductsActivity;
import com.galnodex.ctl_droid_wrap.adapter.InternetMenuAdapter;
import com.galnodex.ctl_droid_wrap.adapter.InternetServicesAdapter;
import com.galnodex.ctl_droid_wrap.binding.FragmentValroVoBinding;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.DeviceInfoResponse;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.ProductGroup;
import com.galnodex.ctl_droid_wrap.model.ServiceDetail;
import com.galnodex.ctl_droid_wrap.model.ServiceItem;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayInternetFragmentValroVo extends AssiaManagerImpl implements AssiaFragmentListener {
    private static String TAG = SimplePayInternetFragmentValroVo.class.getSimpleName();
    private FragmentValroVoBinding binding;
    private InternetViewModel viewModel;
    /**
     * The title and subtitle lists are handed to InternetMenuAdapter once, in setupMenuList. Later
     * rebuilds clear and refill these same instances rather than replacing them, so the adapter
     * keeps seeing current data after notifyDataSetChanged.
     */
    private ArrayList<String> menuTitles = null;
    private ArrayList<String> menuSubtitles = null;
    private RecyclerView.LayoutManager menuLayoutManager = null;
    /**
     * Stays null until the first setupMenuList call. Once it and menuRecycler and menuTitles are
     * all set, later setupMenuList calls only rebuild the lists and do not create a second
     * adapter.
     */
    private RecyclerView.Adapter menuAdapter = null;
    private RecyclerView menuRecycler = null;
    private InternetServicesAdapter servicesAdapter = null;
    private ListView servicesList = null;
    /**
     * Holds the view model's internet-card item list, so clearing and refilling it in
     * bindModemInfo changes what servicesAdapter shows. It stays null when the card has no items,
     * because onCreateView assigns it only in that case.
     */
    private ArrayList<ServiceItem> serviceItems = null;
    private String selectedService;
    private String modemName;
    /**
     * deviceCount, wifiName and connectedDevices are the subtitle texts. The value "Unknown" is a
     * marker that the menu click handler tests for, so it can show an error dialog instead of
     * opening a screen.
     */
    private String deviceCount;
    private String wifiName = "Unknown";
    /**
     * Despite its name, bindModemInfo stores the number of networks here, and refreshSubtitles
     * places it in the row under the networks title.
     */
    private String connectedDevices = "Unknown";
    private GalnoDex app = null;
    /**
     * onCreateView sets this to false, so the first onResume after each view creation takes the
     * fetching branch and flips it to true. Later resumes then reuse cached data and skip the
     * fetch.
     */
    private boolean isFirstLoad = true;
    /**
     * onResume refreshes this from config only after it has called handleModemState. That call
     * therefore sees the value from the previous resume, or true on the first one.
     */
    private boolean assiaSdkEnabled = true;
    /**
     * This phrase must appear inside the to_change_your_speed string for setupSpeedLink to turn it
     * into a link.
     */
    private String callUsText = "give us a call";

    /**
     * Builds subtitles that line up index by index with buildMenuTitles. The four-item form maps
     * modem, connected devices, networks and reboot. The five-item form adds wifiName in the
     * manage-profiles slot. The blank last entry sits under the reboot row.
     */
    private void refreshSubtitles() {
        int isAssiaEligible = 0;
        if (this.app.getDeviceInfo() == null || !this.app.getDeviceInfo().isAssiaEnabled() || !this.app.getDeviceInfo().isMcafeeEnabled()) {
            isAssiaEligible = 0;
        } else {
            isAssiaEligible = 1;
        }
        if (this.menuSubtitles != null) {
            this.menuSubtitles.clear();
            // This test matches the title test in buildMenuTitles only once buildMenuTitles has
            // synced the app's isAssiaAndMcafeeEnabled flag. That is why setupMenuList always
            // calls buildMenuTitles before this method, so the titles and subtitles have the same
            // length.
            if ((isAssiaEligible == 0 && !this.app.isAssiaAndMcafeeEnabled()) || this.app.isLimitedMenu()) {
                this.menuSubtitles.addAll(Arrays.asList(this.modemName, this.deviceCount, this.connectedDevices, ""));
            } else {
                // loadWifiName must run before the list is built, because it refreshes the
                // wifiName field from the app's current device info.
                loadWifiName();
                this.menuSubtitles.addAll(Arrays.asList(this.modemName, this.deviceCount, this.wifiName, this.connectedDevices, ""));
            }
        } else if ((isAssiaEligible == 0 && !this.app.isAssiaAndMcafeeEnabled()) || this.app.isLimitedMenu()) {
            this.menuSubtitles = new ArrayList<>(Arrays.asList(this.modemName, this.deviceCount, this.connectedDevices, ""));
        } else {
            loadWifiName();
            this.menuSubtitles = new ArrayList<>(Arrays.asList(this.modemName, this.deviceCount, this.wifiName, this.connectedDevices, ""));
        }
        // The lists were changed in place, so the existing adapter only needs to be told to
        // redraw.
        if (this.menuAdapter != null) {
            this.menuAdapter.notifyDataSetChanged();
        }
    }

    private void observePermissionRequest() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // and the next onCreateView registers it again, so only one subscription stays active.
        this.viewModel.getPermissionEvent().observe(getViewLifecycleOwner(), granted -> onPermissionRequest(granted));
    }

    private void observeHelpLink() {
        // Opens the internet help page through BaseActivity.openBrowser. Any exception from the
        // cast or the browser call is printed and swallowed, and the tracking call below still
        // runs.
        this.viewModel.getHelpEvent().observe(getViewLifecycleOwner(), new Observer<ActionCard>() {
            @Override
            public void onChanged(ActionCard actionCard) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.acme.example/home/help/internet.html"));
                try {
                    if (SimplePayInternetFragmentValroVo.this.getActivity() != null) {
                        ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).openBrowser(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|link|more_help");
            }
        });
    }

    /**
     * Decides between the four-title and the five-title menu. When device info exists, eligibility
     * needs both isAssiaEnabled and isMcafeeEnabled, and the result is written back to the app
     * flag. When device info is null, the stored app flag decides. For example, no device info and
     * a stored flag of true gives the five titles that include manage_profiles.
     */
    private void buildMenuTitles() {
        boolean isAssiaEligible = true;
        if (this.app.getDeviceInfo() != null && this.app.getDeviceInfo().isAssiaEnabled() && this.app.getDeviceInfo().isMcafeeEnabled()) {
            isAssiaEligible = true;
        } else {
            isAssiaEligible = false;
        }
        if (this.app.getDeviceInfo() == null) {
            isAssiaEligible = this.app.isAssiaAndMcafeeEnabled();
        } else {
            this.app.setAssiaAndMcafeeEnabled(isAssiaEligible);
        }
        // Once the list exists, it is refilled and the method returns early, so the adapter keeps
        // its reference to the same list object.
        if (this.menuTitles != null) {
            this.menuTitles.clear();
            // After the write at 142 the two flags agree whenever device info exists, so the app
            // flag only changes the result in the null-device-info case. isLimitedMenu forces the
            // short menu either way.
            if (!(isAssiaEligible || this.app.isAssiaAndMcafeeEnabled()) || this.app.isLimitedMenu()) {
                this.menuTitles.addAll(Arrays.asList(getActivity().getResources().getString(R.string.modem), getActivity().getResources().getString(R.string.connected_devices), getActivity().getResources().getString(R.string.networks), getActivity().getResources().getString(R.string.reboot_my_modem)));
                return;
            } else {
                this.menuTitles.addAll(Arrays.asList(getActivity().getResources().getString(R.string.modem), getActivity().getResources().getString(R.string.connected_devices), getActivity().getResources().getString(R.string.manage_profiles), getActivity().getResources().getString(R.string.networks), getActivity().getResources().getString(R.string.reboot_my_modem)));
                return;
            }
        }
        if (!(isAssiaEligible || this.app.isAssiaAndMcafeeEnabled()) || this.app.isLimitedMenu()) {
            this.menuTitles = new ArrayList<>(Arrays.asList(getActivity().getResources().getString(R.string.modem), getActivity().getResources().getString(R.string.connected_devices), getActivity().getResources().getString(R.string.networks), getActivity().getResources().getString(R.string.reboot_my_modem)));
        } else {
            this.menuTitles = new ArrayList<>(Arrays.asList(getActivity().getResources().getString(R.string.modem), getActivity().getResources().getString(R.string.connected_devices), getActivity().getResources().getString(R.string.manage_profiles), getActivity().getResources().getString(R.string.networks), getActivity().getResources().getString(R.string.reboot_my_modem)));
        }
    }

    /**
     * Sets up the menu RecyclerView on the first call. Later calls, including those from
     * bindModemInfo and resetModemCard, only rebuild the titles and subtitles. Does nothing while
     * the fragment is detached from an activity.
     */
    private void setupMenuList() {
        if (getActivity() != null && getResources() != null) {
            if (this.menuRecycler != null && this.menuAdapter != null && this.menuTitles != null) {
                buildMenuTitles();
                refreshSubtitles();
                return;
            }
            this.menuRecycler = this.binding.menuRecyclerView;
            // setHasFixedSize tells the RecyclerView that item changes do not resize it, so it can
            // skip remeasuring on notifyDataSetChanged.
            this.menuRecycler.setHasFixedSize(true);
            this.menuLayoutManager = new LinearLayoutManager(getActivity());
            this.menuRecycler.setLayoutManager(this.menuLayoutManager);
            buildMenuTitles();
            refreshSubtitles();
            this.menuAdapter = new InternetMenuAdapter(getActivity(), this.menuTitles, this.menuSubtitles, new InternetMenuAdapter.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(String title, String value) {
                    if (title != null && title.equals(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.reboot_my_modem))) {
                        SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|link|reboot_my_modem");
                        // Without cached device info, reboot first fetches modem info with
                        // forReboot set. The success path of that fetch opens the reboot screen.
                        if (SimplePayInternetFragmentValroVo.this.app.getDeviceInfo() == null) {
                            SimplePayInternetFragmentValroVo.this.fetchModemInfo(true, false, false);
                        } else {
                            SimplePayInternetFragmentValroVo.this.openRebootScreen();
                        }
                    } else if (title != null && title.contains(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.networks_title))) {
                        SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|link|networks");
                        // The "Unknown" subtitle marker blocks navigation and shows an explanatory
                        // dialog instead.
                        if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("Unknown")) {
                            SimplePayInternetFragmentValroVo.this.showErrorDialog("noNetworksFound", "", true);
                            return;
                        }
                        Intent intent = new Intent(SimplePayInternetFragmentValroVo.this.getActivity(), ValroVoNetworksActivity.class);
                        SimplePayInternetFragmentValroVo.this.startActivity(intent);
                    } else if (title != null && title.contains(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.connected_devices))) {
                        SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|link|connected_devices");
                        // The subtitle decides the outcome here. "Unknown" and "0" each show a
                        // dialog. Otherwise, when isMcafeeEnabled is set, fetchDeviceList loads
                        // the device-info JSON before opening the screen. Without that flag the
                        // devices screen opens directly.
                        if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("Unknown")) {
                            SimplePayInternetFragmentValroVo.this.showErrorDialog("devicesUnknown", "", true);
                        } else if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("0")) {
                            SimplePayInternetFragmentValroVo.this.showErrorDialog("noDevicesFound", "", true);
                        } else if (SimplePayInternetFragmentValroVo.this.app.getDeviceInfo() != null && SimplePayInternetFragmentValroVo.this.app.getDeviceInfo().isMcafeeEnabled()) {
                            SimplePayInternetFragmentValroVo.this.fetchDeviceList(true);
                        } else {
                            Intent intent2 = new Intent(SimplePayInternetFragmentValroVo.this.getActivity(), ConnectedDevicesActivity.class);
                            SimplePayInternetFragmentValroVo.this.startActivity(intent2);
                        }
                    } else if (title != null && title.contains(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.modem))) {
                        // Unlike the other entries, this one records its tracking action only
                        // after the unknown check passes.
                        if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("Unknown")) {
                            SimplePayInternetFragmentValroVo.this.showErrorDialog("modemInfoUnknown", "", true);
                            return;
                        }
                        SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|link|modem_information");
                        Intent intent3 = new Intent(SimplePayInternetFragmentValroVo.this.getActivity(), ModemInfoActivity.class);
                        SimplePayInternetFragmentValroVo.this.startActivity(intent3);
                    } else if (title != null && title.contains(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.manage_profiles))) {
                        SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|link|device_groups");
                        // Follows the same pattern as connected devices, but
                        // fetchDeviceList(false) leads to the manage-profile screen instead of the
                        // device list.
                        if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("Unknown")) {
                            SimplePayInternetFragmentValroVo.this.showErrorDialog("groupsUnknown", "", true);
                        } else if (SimplePayInternetFragmentValroVo.this.app.getDeviceInfo() != null && SimplePayInternetFragmentValroVo.this.app.getDeviceInfo().isMcafeeEnabled()) {
                            SimplePayInternetFragmentValroVo.this.fetchDeviceList(false);
                        } else {
                            Intent intent4 = new Intent(SimplePayInternetFragmentValroVo.this.getActivity(), ValroVo2ManageProfileActivity.class);
                            SimplePayInternetFragmentValroVo.this.startActivity(intent4);
                        }
                    }
                }
            });
            // The adapter is attached after the first list build, so the first layout pass already
            // has titles and subtitles.
            this.menuRecycler.setAdapter(this.menuAdapter);
        }
    }

    private void observeCallEvent() {
        this.viewModel.getCallEvent().observe(getViewLifecycleOwner(), card -> onCallUsClicked(card));
    }

    private void observeChatEvent() {
        this.viewModel.getChatEvent().observe(getViewLifecycleOwner(), card -> onChatClicked(card));
    }

    /**
     * Maps an error key to a tracking call and/or an alert dialog. The third argument only decides
     * whether the dialog is shown, and callers pass their own showErrors flag into it. Nothing
     * happens, not even tracking, while the fragment has no activity. An unrecognised key does
     * nothing.
     */
    private void showErrorDialog(String errorMsgkey, String errorFromMethod, boolean isCalledFromMainThread) {
        String command;
        if (getActivity() != null && getResources() != null) {
            switch (errorMsgkey) {
                // The first five keys only show a dialog, and the dialog's confirm callback does
                // nothing.
                case "modemInfoUnknown":
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog("", getResources().getString(R.string.modem_unknown), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                case "devicesUnknown":
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.device_unknown), getResources().getString(R.string.we_are_unable_to_get_data_ftom_modem), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                case "groupsUnknown":
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.groups_unknown), getResources().getString(R.string.we_are_unable_to_get_data_ftom_modem), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                case "noNetworksFound":
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.network_unknown), getResources().getString(R.string.unable_to_read_networks_from_modem), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                case "noDevicesFound":
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.no_connected_devices_found), getResources().getString(R.string.connect_devices_to_this_modem), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                case "unableToRetrieveModemInfo":
                    // An empty message is replaced with a fixed tag, so the tracked string never
                    // ends in an empty bracket. For example, an empty error records
                    // "...modem_info:[unable_to_communicate_with_modem".
                    if (TextUtils.isEmpty(errorFromMethod)) {
                        errorFromMethod = "unable_to_communicate_with_modem";
                    }
                    this.app.trackError("my_products|internet|error|modem_info:[" + errorFromMethod);
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.unable_to_communicate_with_the_modem), getResources().getString(R.string.check_to_see_if_the_modem_powered_on), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                // This key records tracking only and never shows a dialog, whatever the flag says.
                // Failures from the find-modem request rely on showErrorMessage for visible
                // feedback.
                case "unableToRetrieveFindModemInfo":
                    if (TextUtils.isEmpty(errorFromMethod)) {
                        errorFromMethod = "empty_error_message_from_find_modem_info";
                    }
                    this.app.trackError("my_products|internet|error|find_modem_info:[" + errorFromMethod);
                    return;
                // Despite the key, the tracking text reuses the modem_info prefix, with the
                // device-list message or a default tag after it.
                case "unableToRetrieveDevices":
                    if (TextUtils.isEmpty(errorFromMethod)) {
                        command = "unable_to_retrieve_devices_on_the_modem";
                    } else {
                        command = errorFromMethod;
                    }
                    this.app.trackError("my_products|internet|error|modem_info:[" + command);
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.unable_to_retrieve_devices), getResources().getString(R.string.try_reloading_the_screen), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                case "unableToRetrieveNetworks":
                    if (TextUtils.isEmpty(errorFromMethod)) {
                        command = "unable_to_retrieve_network_names_on_the_modem";
                    } else {
                        command = errorFromMethod;
                    }
                    this.app.trackError("my_products|internet|error|modem_info:[" + command);
                    if (isCalledFromMainThread) {
                        ((BaseActivity) getActivity()).showAlertDialog(getResources().getString(R.string.unable_to_retrieve_networks), getResources().getString(R.string.try_reloading_the_screen), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Records one page state from the modem flags. Both flags give the combined tag,
     * isAssiaEnabled alone gives assia_only, and any other non-null info gives legacy, including
     * isMcafeeEnabled alone. Null info gives unknown.
     */
    private void logNetworkInfo(DeviceInfo info) {
        if (info != null && info.isAssiaEnabled() && info.isMcafeeEnabled()) {
            this.app.trackState("my_products|internet:network_management_assia_and_mcafee");
        } else if (info != null && info.isAssiaEnabled()) {
            this.app.trackState("my_products|internet:network_management_assia_only");
        } else if (info != null) {
            this.app.trackState("my_products|internet:network_info_legacy");
        } else {
            this.app.trackState("my_products|internet:network_info_unknown");
        }
    }

    /**
     * Renders the screen from cached app data on each resume. If a modem is cached, it binds it
     * and then decides the message card: hidden, SDK error, or the modem-requirement panel. If
     * none is cached, it fetches only on the first resume, unless an error is recorded while the
     * SDK is on, in which case it shows the error instead.
     */
    private void handleModemState(boolean isFromResume) {
        DeviceInfo modemInfo = this.app.getDeviceInfo();
        updateActivityHeader();
        if (modemInfo != null) {
            bindModemInfo(modemInfo);
            // true means the modem is flagged isAssiaEnabled but either has no serial number or is
            // not compatible, so the requirement card may be needed.
            boolean shouldShowModemCard = updateAssiaFlag(modemInfo);
            if (shouldShowModemCard) {
                if (this.assiaSdkEnabled) {
                    // A modem already found by handleDeviceData hides the card. A recorded error
                    // shows the error panel. Otherwise the requirement panel is shown.
                    if (this.app.isModemFound()) {
                        hideModemCard();
                    } else if (this.app.hasAssiaError()) {
                        if (getActivity() != null) {
                            showErrorMessage(getActivity().getResources().getString(R.string.assia_flow_error));
                        }
                    } else {
                        onLocationDenied();
                    }
                } else if (getActivity() != null) {
                    showErrorMessage(getActivity().getResources().getString(R.string.assia_flow_error));
                }
            } else {
                hideModemCard();
            }
        } else {
            if (!this.app.hasAssiaError() || !this.assiaSdkEnabled) {
                if (isFromResume) {
                    fetchModemInfo(false, false, false);
                }
            } else if (getActivity() != null) {
                showErrorMessage(getActivity().getResources().getString(R.string.assia_flow_error));
            }
            // With no modem data but the modem-menu layout already on screen, binding null keeps
            // that layout and fills it with Unknown values instead of switching to the legacy
            // layout.
            if (getActivity() != null && this.app.isAssiaLayoutShown()) {
                bindModemInfo(null);
            }
        }
    }

    private String getFindModemInfoUrl() {
        return "https://eam.acme.example/eam/api/findModemInfo.do";
    }

    /**
     * Posts {"wtn": <wtn>} to the modem-info service. forReboot opens the reboot screen on
     * success, and on failure it always shows the error dialog. showErrors lets failures show
     * dialogs. fromRefresh skips the page-state tracking, so a pull-to-refresh does not record a
     * page view. An empty WTN sends no request.
     */
    private void fetchModemInfo(final boolean forReboot, final boolean showErrors, final boolean fromRefresh) {
        if (this.app != null && getActivity() != null) {
            String wtn = ((BaseActivity) getActivity()).getWtn();
            // The WTN comes from the host activity and is the only request key, so without it the
            // call is replaced by a tracking error and an optional message.
            if (!TextUtils.isEmpty(wtn)) {
                updateActivityHeader();
                JSONObject requestObj = new JSONObject();
                try {
                    requestObj.put("wtn", wtn);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showLoader();
                    ((BaseActivity) getActivity()).callApi("POST", getModemInfoUrl(), requestObj.toString(), false, new ApiCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Stays 0 until a parsed response with a success status and at least
                            // one modem has been stored. The finally block reads it to pick
                            // between error reporting and opening the reboot screen.
                            int isAPIStatusOK = 0;
                            try {
                                if (SimplePayInternetFragmentValroVo.this.getActivity() != null) {
                                    ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).hideLoader();
                                }
                                // The cheap substring test skips Gson parsing for bodies that
                                // cannot hold a success status. The full check then needs result
                                // "success" and a non-empty modem list.
                                if (response != null && response.contains("success")) {
                                    ModemInfoResponse modemInfoResponse = new Gson().fromJson(response, ModemInfoResponse.class);
                                    if (modemInfoResponse != null && modemInfoResponse.getStatus() != null && modemInfoResponse.getStatus().getResult() != null && modemInfoResponse.getStatus().getResult().equals("success") && modemInfoResponse.getModems() != null && modemInfoResponse.getModems().size() > 0) {
                                        // Only the first modem in the response is rendered.
                                        DeviceInfo modemInfo = modemInfoResponse.getModems().get(0);
                                        SimplePayInternetFragmentValroVo.this.app.setModemInfoResponse(modemInfoResponse);
                                        SimplePayInternetFragmentValroVo.this.app.setAssiaError(false);
                                        isAPIStatusOK = 1;
                                        // Shows the requirement or configuration message only when
                                        // the modem needs attention and handleDeviceData has not
                                        // already found it. Otherwise the card is hidden.
                                        if (modemInfo != null && SimplePayInternetFragmentValroVo.this.updateAssiaFlag(modemInfo) && !SimplePayInternetFragmentValroVo.this.app.isModemFound()) {
                                            if (SimplePayInternetFragmentValroVo.this.assiaSdkEnabled) {
                                                SimplePayInternetFragmentValroVo.this.onLocationDenied();
                                            } else {
                                                SimplePayInternetFragmentValroVo.this.showErrorMessage(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.assia_sdk_enabled_flag_off_in_config));
                                            }
                                        } else {
                                            SimplePayInternetFragmentValroVo.this.hideModemCard();
                                        }
                                        SimplePayInternetFragmentValroVo.this.bindModemInfo(modemInfo);
                                        // These checks run after bindModemInfo and override the
                                        // values it set. A missing device list, or a device-list
                                        // status code other than 1000, marks the device count
                                        // Unknown. Only when that passes are the networks checked.
                                        // Because of the else-if, at most one error per response
                                        // is raised, and neither is raised for a reboot fetch.
                                        if (modemInfo != null && modemInfo.isAssiaEnabled() && !forReboot && (modemInfoResponse.getDeviceList() == null || !SimplePayInternetFragmentValroVo.this.isPlanCode1000())) {
                                            SimplePayInternetFragmentValroVo.this.showErrorDialog("unableToRetrieveDevices", modemInfoResponse.getDeviceList() != null ? modemInfoResponse.getDeviceList().getMessage() : "deviceList null", showErrors);
                                            SimplePayInternetFragmentValroVo.this.deviceCount = "Unknown";
                                            SimplePayInternetFragmentValroVo.this.refreshSubtitles();
                                        } else if (modemInfo != null && modemInfo.isAssiaEnabled() && !forReboot && (modemInfoResponse.getNetworks() == null || modemInfoResponse.getNetworks().isEmpty())) {
                                            SimplePayInternetFragmentValroVo.this.showErrorDialog("unableToRetrieveNetworks", "", showErrors);
                                            SimplePayInternetFragmentValroVo.this.connectedDevices = "Unknown";
                                            SimplePayInternetFragmentValroVo.this.refreshSubtitles();
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                                // An exception here is recorded as a tracking error. If it was
                                // thrown before isAPIStatusOK was set, the finally block also
                                // reports it as a failed fetch.
                                exception.getMessage();
                                try {
                                    SimplePayInternetFragmentValroVo.this.app.trackError("my_products|internet|error|modem_info:[" + exception.getMessage());
                                } catch (Exception exception2) {
                                    exception2.printStackTrace();
                                }
                            } finally {
                                // Runs for every outcome, including exceptions, so the caller
                                // always gets either an error report or, for a successful reboot
                                // fetch, the reboot screen.
                                if (isAPIStatusOK == 0) {
                                    if (forReboot) {
                                        SimplePayInternetFragmentValroVo.this.reportModemInfoError(response, true, "https://eam.acme.example/eam/api/v3/getModemInfo.do");
                                    } else {
                                        SimplePayInternetFragmentValroVo.this.reportModemInfoError(response, showErrors, "https://eam.acme.example/eam/api/v3/getModemInfo.do");
                                    }
                                } else if (forReboot) {
                                    SimplePayInternetFragmentValroVo.this.openRebootScreen();
                                }
                                if (!fromRefresh) {
                                    SimplePayInternetFragmentValroVo.this.logNetworkInfo(SimplePayInternetFragmentValroVo.this.app.getDeviceInfo());
                                }
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (SimplePayInternetFragmentValroVo.this.getActivity() != null) {
                                ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).hideLoader();
                            }
                            SimplePayInternetFragmentValroVo.this.showErrorDialog("unableToRetrieveModemInfo", error, showErrors);
                            // A transport failure resets the menu to Unknown values, the same way
                            // a failed status does through reportModemInfoError.
                            SimplePayInternetFragmentValroVo.this.resetModemCard();
                            if (!fromRefresh) {
                                SimplePayInternetFragmentValroVo.this.logNetworkInfo(SimplePayInternetFragmentValroVo.this.app.getDeviceInfo());
                            }
                        }
                    });
                }
            } else if (getActivity() != null && getResources() != null) {
                updateActivityHeader();
                this.app.trackError("my_products|internet|error|modem_info:[WTN empty");
                if (showErrors) {
                    ((BaseActivity) getActivity()).showMessageDialog(getActivity().getResources().getString(R.string.modem_info_error_message), false);
                }
            }
        }
    }

    /**
     * Keeps the device-info JSON cached on the app after the first load. An empty body, a parse
     * error or a request failure all store the app's default response, and the target screen opens
     * in every path. true opens ConnectedDevicesActivity, and false opens the manage-profile
     * activity.
     */
    private void fetchDeviceList(final boolean forDeviceListScreen) {
        if (this.app.getDeviceInfoResponse() != null) {
            openDeviceScreen(forDeviceListScreen);
        } else if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoader();
            ((BaseActivity) getActivity()).callApi("GET", "https://eam.acme.example/static/json/mobile/deviceInfo.json", null, false, new ApiCallback() {
                @Override
                public void onSuccess(String json) {
                    ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).hideLoader();
                    try {
                        // Gson returning null leaves the cache unset, so the next tap requests the
                        // JSON again.
                        if (!TextUtils.isEmpty(json)) {
                            DeviceInfoResponse deviceInfoResponse = new GsonBuilder().create().fromJson(json, DeviceInfoResponse.class);
                            if (deviceInfoResponse != null) {
                                SimplePayInternetFragmentValroVo.this.app.setDeviceInfoResponse(deviceInfoResponse);
                            }
                        } else {
                            SimplePayInternetFragmentValroVo.this.app.setDeviceInfoResponse(SimplePayInternetFragmentValroVo.this.app.getDefaultDeviceInfoResponse());
                        }
                    } catch (Exception exception) {
                        exception.getMessage();
                        SimplePayInternetFragmentValroVo.this.app.setDeviceInfoResponse(SimplePayInternetFragmentValroVo.this.app.getDefaultDeviceInfoResponse());
                    }
                    SimplePayInternetFragmentValroVo.this.openDeviceScreen(forDeviceListScreen);
                }

                @Override
                public void onFailure(String response) {
                    ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).hideLoader();
                    SimplePayInternetFragmentValroVo.this.app.setDeviceInfoResponse(SimplePayInternetFragmentValroVo.this.app.getDefaultDeviceInfoResponse());
                    SimplePayInternetFragmentValroVo.this.openDeviceScreen(forDeviceListScreen);
                }
            });
        }
    }

    /**
     * Makes the callUsText phrase inside the speed text tappable, so that tapping it dials the
     * sales phone through createCallSpan.
     */
    private void setupSpeedLink() {
        SpannableString spStage = new SpannableString(getResources().getString(R.string.to_change_your_speed));
        try {
            // If callUsText is not found in the string, indexOf gives -1 and setSpan throws. The
            // catch leaves the text shown without a link.
            spStage.setSpan(createCallSpan(), spStage.toString().indexOf(this.callUsText), spStage.toString().indexOf(this.callUsText) + new String(this.callUsText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.binding.changeSpeedText.setText(spStage);
        // LinkMovementMethod is what forwards taps to the ClickableSpan. A transparent highlight
        // stops the tapped span from flashing a background colour.
        this.binding.changeSpeedText.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.changeSpeedText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Pull-to-refresh is enabled only when a WTN exists, because fetchModemInfo cannot send a
     * request without one. The cast assumes the host is SimplePayProductsActivity.
     */
    private void updateActivityHeader() {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(((BaseActivity) getActivity()).getWtn())) {
                ((SimplePayProductsActivity) getActivity()).setRefreshEnabled(false);
            } else {
                ((SimplePayProductsActivity) getActivity()).setRefreshEnabled(true);
            }
        }
    }

    /**
     * Takes the first product group whose name, in upper case, contains "HSI", then the first of
     * its details labelled exactly "Display Down Speed", and shows that value. If no match is
     * found, speedText keeps its current text.
     */
    private void loadSpeedFromProducts() {
        if (getActivity() != null) {
            ArrayList<ProductGroup> simplePayProductGroups = ((GalnoDex) getActivity().getApplication()).getProductGroups();
            ProductGroup simplePayProductGroup = null;
            Iterator<ProductGroup> it = simplePayProductGroups.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ProductGroup productGroup = it.next();
                if (productGroup.getName() != null && productGroup.getName().toUpperCase().contains("HSI")) {
                    simplePayProductGroup = productGroup;
                    break;
                }
            }
            if (simplePayProductGroup != null) {
                List<ServiceDetail> simplePayServiceDetails = simplePayProductGroup.getServiceDetails();
                if (simplePayServiceDetails != null) {
                    for (ServiceDetail simplePayServiceDetailInfo : simplePayServiceDetails) {
                        String speed = simplePayServiceDetailInfo.getValue();
                        if (simplePayServiceDetailInfo.getLabel().equals("Display Down Speed")) {
                            this.binding.speedText.setText(speed);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The span dials the sales phone from the app's contact info. updateDrawState removes the
     * default underline and draws the link in the app's blue colour.
     */
    private ClickableSpan createCallSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                SimplePayInternetFragmentValroVo.this.app.trackAction("my_products|internet|prepaid_not_bluemarble|link|give_us_a_call");
                SimplePayInternetFragmentValroVo.this.dialPhone(SimplePayInternetFragmentValroVo.this.app.getContactInfo().getSalesPhone());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(SimplePayInternetFragmentValroVo.this.getActivity(), R.color.my_ctl_blue));
            }
        };
    }

    /**
     * Pulls the status message from a failed response to use as the tracking detail. A null
     * response leaves an empty object, and a parse error keeps that empty object, so the message
     * falls back to "". The URL picks the key: the find-modem URL only tracks, and any other URL
     * may also show a dialog. The modem card is reset either way.
     */
    private void reportModemInfoError(String response, boolean showError, String url) {
        String command;
        ModemInfoResponse obj = new ModemInfoResponse();
        if (response != null) {
            try {
                obj = new Gson().fromJson(response, ModemInfoResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String modemMessage = "";
        if (obj != null && obj.getStatus() != null && obj.getStatus().getMessage() != null) {
            modemMessage = obj.getStatus().getMessage();
        }
        if (url.equalsIgnoreCase(getFindModemInfoUrl())) {
            command = "unableToRetrieveFindModemInfo";
        } else {
            command = "unableToRetrieveModemInfo";
        }
        showErrorDialog(command, modemMessage, showError);
        resetModemCard();
    }

    private String getModemInfoUrl() {
        return "https://eam.acme.example/eam/api/v3/getModemInfo.do";
    }

    private void updateHeaderText() {
        // Requires the view model card, because both branches set its button text.
        if (getActivity() != null && this.viewModel != null && this.viewModel.getInternetCard() != null) {
            // A missing profile or account counts as not self-service. That branch shows the
            // call-us text and a chat button, and self-service shows the make-changes wording.
            if (this.app.getCustomerProfile() == null || this.app.getCustomerProfile().getAccount() == null || !this.app.getCustomerProfile().getAccount().isSelfService()) {
                this.binding.changeSpeedText.setText(getActivity().getResources().getString(R.string.to_change_your_speed));
                this.viewModel.getInternetCard().setButtonText(getActivity().getResources().getString(R.string.chat_to_make_changes));
                // Replaces the plain text set just above with the linked version.
                setupSpeedLink();
                return;
            }
            this.binding.changeSpeedText.setText(getActivity().getResources().getString(R.string.simple_make_changes));
            this.viewModel.getInternetCard().setButtonText(getActivity().getResources().getString(R.string.make_changes));
        }
    }

    /**
     * Compares the string form of the stored device-list status code with "1000". This works
     * whether the code is numeric or text: Integer 1000 gives true, "1000" gives true, and null
     * gives false.
     */
    private boolean isPlanCode1000() {
        if (this.app.getModemInfoResponse() == null || this.app.getModemInfoResponse().getDeviceList() == null || this.app.getModemInfoResponse().getDeviceList().getStatusCode() == null || !"1000".equals("" + this.app.getModemInfoResponse().getDeviceList().getStatusCode())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when no usable names are known. It starts from the network names and, only if
     * there are none, uses the connected-device names. For example, networks ["Unknown"] gives
     * true, while empty networks with one device named "Tv" gives false. A null response or a null
     * network list gives false.
     */
    private boolean hasDeviceNames(ModemInfoResponse info) {
        if (info == null || info.getNetworks() == null) {
            return false;
        }
        List<String> deviceNames = new ArrayList<>(info.getNetworks());
        if (deviceNames.isEmpty()) {
            collectDeviceNames(deviceNames, info);
        }
        return deviceNames.size() == 0 || (deviceNames.size() == 1 && deviceNames.get(0).equalsIgnoreCase("Unknown"));
    }

    private void onPermissionRequest(Boolean ignored) {
        this.app.trackAction("my_products|internet|sw_exception|link|give_permission");
        // Records the tap and hands off to the inherited refreshLocationAccess.
        refreshLocationAccess();
    }

    private void onCallUsClicked(ActionCard card) {
        this.app.trackAction("my_products|internet|sw_exception|unable_to_load_sw_features|button|call");
        // ACTION_DIAL only opens the dialer with the support number filled in. The user still
        // places the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.app.getContactInfo().getSupportPhone()));
        startActivity(Intent.createChooser(intent, "Call Us"));
    }

    private void onChatClicked(ActionCard card) {
        this.app.trackAction("my_products|internet|sw_exception|unable_to_load_sw_features|button|chat");
        Intent callIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.acme.example/home/help/contact.html/"));
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).openBrowser(callIntent);
        }
    }

    private void dialPhone(String phone) {
        Intent callIntent = new Intent("android.intent.action.DIAL");
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(Intent.createChooser(callIntent, "Call Us"));
    }

    private void openDeviceScreen(boolean forDeviceListScreen) {
        if (getActivity() != null) {
            if (forDeviceListScreen) {
                startActivity(new Intent(getActivity(), ConnectedDevicesActivity.class));
            } else {
                startActivity(new Intent(getActivity(), ValroVo2ManageProfileActivity.class));
            }
        }
    }

    private void openRebootScreen() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), RebootModemActivity.class));
        }
    }


    /**
     * Adds each non-null device name once, in the map's iteration order. Duplicate names across
     * different keys are skipped by the contains check.
     */
    private void collectDeviceNames(List<String> deviceNames, ModemInfoResponse info) {
        if (!(info.getDeviceList() == null || info.getDeviceList().getDevices() == null)) {
            Map<String, ConnectedDevice> allDevices = info.getDeviceList().getDevices();
            for (Map.Entry<String, ConnectedDevice> entry : allDevices.entrySet()) {
                if (entry.getKey() != null && allDevices.get(entry.getKey()) != null && allDevices.get(entry.getKey()).getName() != null && !deviceNames.contains(allDevices.get(entry.getKey()).getName())) {
                    deviceNames.add(allDevices.get(entry.getKey()).getName());
                }
            }
        }
    }

    /**
     * Sets the counts to Unknown so the menu click handler will show dialogs rather than open
     * empty screens. It keeps the last stored modem model as the name, asks the activity to
     * refresh the modem status and stop its refresh spinner, then rebuilds the menu.
     */
    private void resetModemCard() {
        FragmentValroVoBinding fragmentValroVoBinding = this.binding;
        // The reset only applies while the secure Wi-Fi layout is showing.
        if (fragmentValroVoBinding != null && fragmentValroVoBinding.valroVoLayout != null && this.binding.valroVoLayout.getVisibility() == View.VISIBLE) {
            this.connectedDevices = "Unknown";
            this.deviceCount = "Unknown";
            if (!TextUtils.isEmpty(this.app.getModemModel())) {
                this.modemName = this.app.getModemModel();
            }
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).refreshModemStatus();
                ((BaseActivity) getActivity()).stopRefreshing();
            }
            setupMenuList();
        }
    }

    private void loadWifiName() {
        DeviceInfo modemInfo = this.app.getDeviceInfo();
        if (modemInfo != null) {
            // Converts the Wi-Fi name to text, or uses "Unknown" when it is missing, so the
            // subtitle is never null.
            this.wifiName = this.app.getDeviceInfo().getWifiName() != null ? "" + this.app.getDeviceInfo().getWifiName() : "Unknown";
        } else {
            this.wifiName = "Unknown";
        }
    }

    /**
     * Renders modem data, or null for none, into the layout, the menu fields and the app's stored
     * modem details. setupMenuList runs first so the adapter exists before later steps call
     * refreshSubtitles. The order matters at the end: counts are set, then possibly replaced by
     * Unknown, before refreshSubtitles copies them into the menu.
     */
    private void bindModemInfo(DeviceInfo modemInfo) {
        String modemModel;
        Integer deviceCount;
        setupMenuList();
        String modemType = "";
        if (modemInfo != null) {
            modemType = modemInfo.getModemType();
        }
        // Legacy modems report their own count. For an isAssiaEnabled modem the count comes from
        // the stored response's device list, or 0 when any part is missing. No modem also gives 0.
        if (modemInfo == null || !modemInfo.isAssiaEnabled()) {
            deviceCount = Integer.valueOf(modemInfo != null ? modemInfo.getDeviceCount().intValue() : 0);
        } else {
            deviceCount = Integer.valueOf((this.app.getModemInfoResponse() == null || this.app.getModemInfoResponse().getDeviceList() == null || this.app.getModemInfoResponse().getDeviceList().getDeviceCount() == null) ? 0 : this.app.getModemInfoResponse().getDeviceList().getDeviceCount().intValue());
        }
        // The modem-menu layout is used for an isAssiaEnabled modem, or kept when there is no
        // modem but it was already showing. This stops a failed fetch from switching the screen
        // back to the legacy layout.
        if ((modemInfo == null && this.app.isAssiaLayoutShown()) || (modemInfo != null && modemInfo.isAssiaEnabled())) {
            this.app.setAssiaLayoutShown(true);
            this.binding.valroVoLayout.setVisibility(View.VISIBLE);
            this.binding.legacyModemLayout.setVisibility(View.GONE);
            this.binding.legacyActionsLayout.setVisibility(View.GONE);
            this.binding.legacyDivider.setVisibility(View.GONE);
        } else {
            this.app.setAssiaLayoutShown(false);
            this.binding.valroVoLayout.setVisibility(View.GONE);
            this.binding.legacyModemLayout.setVisibility(View.VISIBLE);
            this.binding.legacyDivider.setVisibility(View.VISIBLE);
            this.binding.legacyActionsLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(modemType)) {
            this.binding.modemTypeText.setText(modemType);
        } else {
            this.binding.modemTypeText.setText(R.string.Simple_unknown);
        }
        // Without modem data, the model last stored on the app is used.
        if (modemInfo != null) {
            modemModel = modemInfo.getModel();
        } else {
            modemModel = this.app.getModemModel();
        }
        if (!TextUtils.isEmpty(modemModel)) {
            // The type is appended only when both model and type are known. For example, model
            // "M1" and type "T1" give "M1 (T1)", while model "M1" with an empty type gives "M1".
            // Both branches store only the bare model on the app.
            if (modemModel.equalsIgnoreCase("Unknown") || TextUtils.isEmpty(modemModel) || TextUtils.isEmpty(modemType) || modemType == null) {
                this.modemName = modemModel;
                this.app.setModemModel(modemModel);
                this.app.setModemName(modemModel);
            } else {
                this.modemName = modemModel + " (" + modemType + ")";
                this.app.setModemModel(modemModel);
                this.app.setModemName(modemModel);
            }
        } else if (!this.app.isAssiaLayoutShown() || this.app.getModemModel() == null || TextUtils.isEmpty(this.app.getModemModel())) {
            this.modemName = "Unknown";
        } else {
            this.modemName = this.app.getModemModel();
        }
        // Stores the formatted account number from the stored response whenever the formatted
        // value is non-empty.
        if (!(this.app == null || this.app.getModemInfoResponse() == null || this.app.getModemInfoResponse().getAccountNumber() == null)) {
            String accountNumber = AccountNumberUtil.formatAccountNumber(this.app.getModemInfoResponse().getAccountNumber());
            if (!TextUtils.isEmpty(accountNumber)) {
                if (accountNumber.equalsIgnoreCase("Unknown") || TextUtils.isEmpty(accountNumber)) {
                    this.app.setAccountNumber(accountNumber);
                } else {
                    this.app.setAccountNumber(accountNumber);
                }
            }
        }
        // Serial number, extender and firmware each use the modem's value, or the app's stored one
        // when the modem's is empty, and write it back only when non-empty. A stored value
        // therefore survives a response that lacks it.
        String serialNumber = "";
        if (modemInfo != null && !TextUtils.isEmpty(modemInfo.getSerialNumber())) {
            serialNumber = modemInfo.getSerialNumber();
        } else {
            serialNumber = this.app.getModemSerialNumber();
        }
        if (!TextUtils.isEmpty(serialNumber)) {
            if (serialNumber.equalsIgnoreCase("Unknown") || TextUtils.isEmpty(serialNumber)) {
                this.app.setModemSerialNumber(serialNumber);
            } else {
                this.app.setModemSerialNumber(serialNumber);
            }
        }
        String modemExtender = "";
        if (modemInfo != null && !TextUtils.isEmpty(modemInfo.getExtender())) {
            modemExtender = modemInfo.getExtender();
        } else {
            modemExtender = this.app.getModemExtender();
        }
        if (!TextUtils.isEmpty(modemExtender)) {
            if (modemExtender.equalsIgnoreCase("Unknown") || TextUtils.isEmpty(modemExtender)) {
                this.app.setModemExtender(modemExtender);
            } else {
                this.app.setModemExtender(modemExtender);
            }
        }
        String firmwareVersion = "";
        if (modemInfo != null && !TextUtils.isEmpty(modemInfo.getFirmwareVersion())) {
            firmwareVersion = modemInfo.getFirmwareVersion();
        } else {
            firmwareVersion = this.app.getModemFirmwareVersion();
        }
        if (!TextUtils.isEmpty(firmwareVersion)) {
            if (firmwareVersion.equalsIgnoreCase("Unknown") || TextUtils.isEmpty(firmwareVersion)) {
                this.app.setModemFirmwareVersion(firmwareVersion);
            } else {
                this.app.setModemFirmwareVersion(firmwareVersion);
            }
        }
        this.deviceCount = "" + deviceCount;
        // The on-screen count is set before the field may be replaced by Unknown below, so the
        // legacy count text and the menu subtitle can differ.
        this.binding.deviceCountText.setText(this.deviceCount);
        if (modemInfo == null && this.app.isAssiaLayoutShown()) {
            this.deviceCount = "Unknown";
        }
        this.binding.modemModelText.setText("" + modemModel);
        // Rebuilds the service items in place. Wi-Fi password and reboot entries are added only
        // for a non-null modem that is not isAssiaEnabled, since the modem menu has its own reboot
        // row.
        this.serviceItems.clear();
        this.serviceItems.add(new ServiceItem("Check My Acme Email"));
        if (!(modemInfo == null || modemInfo.isAssiaEnabled())) {
            this.serviceItems.add(new ServiceItem("Change My Wi-Fi Password"));
            this.serviceItems.add(new ServiceItem("Reboot My Modem"));
        }
        this.serviceItems.add(new ServiceItem("Troubleshoot & Repair"));
        if (getActivity() != null) {
            // The install entry depends on activity resources, so it is left out while detached.
            this.serviceItems.add(new ServiceItem(getActivity().getResources().getString(R.string.install_your_new_modem)));
        }
        // Only for an isAssiaEnabled modem with a stored response. The network count goes into
        // connectedDevices, with "Unknown" when there are no networks.
        if (!(this.app.getModemInfoResponse() == null || modemInfo == null || !modemInfo.isAssiaEnabled())) {
            if (this.app.getModemInfoResponse().getNetworks() == null || this.app.getModemInfoResponse().getNetworks().isEmpty()) {
                this.connectedDevices = "Unknown";
            } else {
                this.connectedDevices = "" + this.app.getModemInfoResponse().getNetworks().size();
            }
            // The device count is kept only when the device-list status is 1000 and hasDeviceNames
            // returns false. Every other case shows Unknown.
            if (!isPlanCode1000() || (isPlanCode1000() && hasDeviceNames(this.app.getModemInfoResponse()))) {
                this.deviceCount = "Unknown";
            }
        }
        // No modem data means the menu is reset to Unknown values. resetModemCard does this only
        // when the modem-menu layout is visible.
        if (modemInfo == null) {
            resetModemCard();
        }
        // The legacy layout has no menu, so subtitles are refreshed only for the modem-menu
        // layout.
        if ((modemInfo != null && modemInfo.isAssiaEnabled()) || (modemInfo == null && this.app.isAssiaLayoutShown())) {
            refreshSubtitles();
        }
        if (this.servicesAdapter != null) {
            this.servicesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPermissionRequested(boolean flag) {
        this.app.setPermissionRequested(flag);
    }

    @Override
    public boolean shouldShowLocationRationale() {
        return this.app.shouldShowLocationRationale();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        this.app.setModemFound(false);
        this.app.setAssiaError(true);
        this.binding.assiaMessageLayout.setVisibility(View.VISIBLE);
        this.binding.assiaMessageHeading.setVisibility(View.VISIBLE);
        this.binding.assiaMessageText.setVisibility(View.VISIBLE);
        this.binding.modemRequirementView.setVisibility(View.GONE);
        this.binding.assiaErrorView.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            this.binding.assiaMessageHeading.setText(getActivity().getResources().getString(R.string.assia_sdk_error_textview_heading));
            this.binding.assiaMessageText.setText(getActivity().getResources().getString(R.string.assia_sdk_error_textview_text));
        }
    }

    @Override
    public void onLocationDenied() {
        this.app.setModemFound(false);
        this.binding.assiaMessageLayout.setVisibility(View.VISIBLE);
        this.binding.assiaMessageHeading.setVisibility(View.VISIBLE);
        this.binding.assiaMessageText.setVisibility(View.VISIBLE);
        this.binding.modemRequirementView.setVisibility(View.VISIBLE);
        this.binding.assiaErrorView.setVisibility(View.GONE);
        if (getActivity() != null) {
            this.binding.assiaMessageHeading.setText(getActivity().getResources().getString(R.string.assia_modem_requirement_heading));
            this.binding.assiaMessageText.setText(getActivity().getResources().getString(R.string.assia_modem_requirement));
        }
    }

    @Override
    public void trackEvent(String event) {
        this.app.trackAction(event);
    }

    @Override
    public void setErrorKey(String errorKey) {
        this.app.trackError("my_products|internet|assia_exception:[" + errorKey);
    }

    @Override
    public void trackPage(String event) {
        this.app.trackState(event);
    }

    /**
     * A modem needs attention when it is isAssiaEnabled and has either an empty serial number or
     * is not compatible. For example, enabled, serial "" and compatible gives true. The result is
     * also stored on the app as the pending requirement.
     */
    public boolean updateAssiaFlag(DeviceInfo modemInfo) {
        boolean shouldWaitForModemState = modemInfo != null && modemInfo.isAssiaEnabled() && (TextUtils.isEmpty(modemInfo.getSerialNumber()) || !modemInfo.isAssiaCompatible());
        this.app.setModemRequirementPending(shouldWaitForModemState);
        return shouldWaitForModemState;
    }

    public String getSelectedService() {
        return this.selectedService;
    }

    /**
     * Hides the whole message card, both the requirement and the error variants.
     */
    public void hideModemCard() {
        this.binding.assiaMessageText.setVisibility(View.GONE);
        this.binding.assiaMessageLayout.setVisibility(View.GONE);
        this.binding.assiaMessageText.setVisibility(View.GONE);
        this.binding.modemRequirementView.setVisibility(View.GONE);
        this.binding.assiaErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onResumed() {
        if (this.app != null) {
            this.app.trackState("my_products|internet");
        }
    }

    @Override
    public void handleDeviceData(String deviceSerial) {
        if (this.app == null) {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).hideLoader();
                return;
            }
            return;
        }
        String wtn = ((BaseActivity) getActivity()).getWtn();
        if (!TextUtils.isEmpty(wtn) && getActivity() != null) {
            JSONObject requestObj = new JSONObject();
            try {
                requestObj.put("wtn", wtn);
                if (!TextUtils.isEmpty(deviceSerial)) {
                    requestObj.put("serialNumber", deviceSerial);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((BaseActivity) getActivity()).callApi("POST", getFindModemInfoUrl(), requestObj.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String requestResult) {
                    if (SimplePayInternetFragmentValroVo.this.getActivity() != null) {
                        ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).hideLoader();
                    }
                    ModemInfoResponse modemInfoResponse = null;
                    try {
                        modemInfoResponse = new Gson().fromJson(requestResult, ModemInfoResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A body containing "success" that fails the full check only hides the loader.
                    // It is neither reported nor rebound.
                    if (requestResult != null && requestResult.contains("success")) {
                        if (!(modemInfoResponse == null || modemInfoResponse.getStatus() == null || modemInfoResponse.getStatus().getResult() == null || !modemInfoResponse.getStatus().getResult().equals("success") || modemInfoResponse.getModems() == null || modemInfoResponse.getModems().size() <= 0)) {
                            SimplePayInternetFragmentValroVo.this.app.setModemFound(true);
                            SimplePayInternetFragmentValroVo.this.app.setModemInfoResponse(modemInfoResponse);
                            SimplePayInternetFragmentValroVo.this.hideModemCard();
                            DeviceInfo deviceInfo = SimplePayInternetFragmentValroVo.this.app.getDeviceInfo();
                            // Device info is read back from the app after the new response is
                            // stored, so the requirement flag and the layout reflect the found
                            // modem.
                            SimplePayInternetFragmentValroVo.this.updateAssiaFlag(deviceInfo);
                            SimplePayInternetFragmentValroVo.this.bindModemInfo(deviceInfo);
                            return;
                        }
                        return;
                    }
                    // Passing the find-modem URL makes reportModemInfoError track without a
                    // dialog. The visible feedback is the error panel set just after.
                    SimplePayInternetFragmentValroVo.this.reportModemInfoError(requestResult, false, "https://eam.acme.example/eam/api/findModemInfo.do");
                    SimplePayInternetFragmentValroVo.this.bindModemInfo(SimplePayInternetFragmentValroVo.this.app.getDeviceInfo());
                    SimplePayInternetFragmentValroVo.this.showErrorMessage(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.find_modem_api_failure));
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (SimplePayInternetFragmentValroVo.this.getActivity() != null) {
                        ((BaseActivity) SimplePayInternetFragmentValroVo.this.getActivity()).hideLoader();
                    }
                    DeviceInfo modemInfo = SimplePayInternetFragmentValroVo.this.app.getDeviceInfo();
                    SimplePayInternetFragmentValroVo.this.bindModemInfo(modemInfo);
                    SimplePayInternetFragmentValroVo.this.showErrorDialog("unableToRetrieveFindModemInfo", errorMsg, false);
                    SimplePayInternetFragmentValroVo.this.showErrorMessage(SimplePayInternetFragmentValroVo.this.getActivity().getResources().getString(R.string.find_modem_api_failure));
                }
            });
        } else if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoader();
            updateActivityHeader();
            this.app.trackError("my_products|internet|error|modem_info:[WTN empty");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // The application object holds the modem data shared across screens and tracking.
            // Later methods assume it is set.
            this.app = (GalnoDex) getActivity().getApplication();
        }
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_pay_internet_fragment_secure_wifi, container, false);
        // Scoping the view model to the activity gives every fragment of that activity the same
        // card data and events.
        this.viewModel = new ViewModelProvider(getActivity()).get(InternetViewModel.class);
        this.binding.setViewModel(this.viewModel);
        View internetView = this.binding.getRoot();
        // The services list and adapter are wired only when the card has items. bindModemInfo
        // later refills that same items list.
        if (this.viewModel.getInternetCard().getServices().getItems() != null) {
            this.servicesList = (ListView) internetView.findViewById(R.id.internetServicesList);
            this.serviceItems = this.viewModel.getInternetCard().getServices().getItems();
            this.servicesAdapter = new InternetServicesAdapter(getActivity(), this.serviceItems, this.selectedService);
            this.servicesList.setAdapter(this.servicesAdapter);
        }
        updateHeaderText();
        observeHelpLink();
        observeChatEvent();
        observeCallEvent();
        observePermissionRequest();
        loadSpeedFromProducts();
        // Cleared at the end of view creation so the following onResume takes the fetching branch.
        this.isFirstLoad = false;
        return internetView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh-suppressed flag set by another screen skips one fetch and is cleared here.
        // Since isFirstLoad then stays false, the next resume will fetch.
        if (this.isFirstLoad || this.app.isRefreshSuppressed()) {
            this.app.setRefreshSuppressed(false);
            handleModemState(false);
        } else {
            this.isFirstLoad = true;
            handleModemState(true);
        }
        // The config flag is read last. A config without an SDK value resets the flag to true, and
        // a missing config leaves it unchanged.
        if (this.app.getConfig() != null && this.app.getConfig().getAssiaConfig() != null) {
            if (this.app.getConfig().getAssiaConfig().getSdkEnabled() != null) {
                this.assiaSdkEnabled = this.app.getConfig().getAssiaConfig().getSdkEnabled().booleanValue();
            } else {
                this.assiaSdkEnabled = true;
            }
        }
    }

    /**
     * A refresh fetch shows no error dialogs and records no page state, only the gesture action.
     */
    public void onRefreshGesture() {
        if (this.app != null) {
            this.app.trackAction("my_products|internet|gesture|refresh");
            fetchModemInfo(false, false, true);
        }
    }

    /**
     * onCreateView hands the current value to InternetServicesAdapter, so a value set afterwards
     * reaches the adapter only when the view is created again.
     */
    public void setSelectedService(String serviceType) {
        this.selectedService = serviceType;
    }
}
