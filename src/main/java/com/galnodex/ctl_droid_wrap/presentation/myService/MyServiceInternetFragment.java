/*
 * Builds the internet tab of a services screen as one RecyclerView backed by a ConcatAdapter, with
 * one sub-adapter per section: quick links, current plan, equipment, modem offer, Wi-Fi networks,
 * connected devices, groups, email and support articles. onCreate gets the parent-scoped and
 * activity-scoped view models and creates the adapters that are always present. onViewCreated
 * wires the list, observes three LiveData streams and listens for dialog results under the request
 * key "MyServiceInternetFragment". Listener objects turn taps into analytics calls plus
 * navigation, numbered dialogs or browser intents sent through the host ScreenController, and
 * onFragmentResult refreshes sections by dialog number. rebuildAdapters removes and re-adds the
 * variable sections after home events or result 200, and baseRowIndex keeps the per-header device
 * adapters placed right after the device list.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.databinding.FragmentMyServiceInternetExtBinding;

import app.adapter.QuickLinksAdapter;
import app.adapter.QuickLinksMenuAdapter;

import app.base.ScreenController;

import app.helpers.BrowserLauncher;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import common.Resource;

import app.network.api.CallStatus;

import app.prefs.PrefsStore;

import app.valrovo.ToggleSettings;

import app.ui.ListItemType;

import app.ui.adapters.ConnectedDeviceAdapter;
import app.ui.adapters.CurrentInternetPlanAdapter;
import app.ui.adapters.DotNetEmailAdapter;
import app.ui.adapters.EquipmentsAdapter;
import app.ui.adapters.NbmModemOfferAdapter;
import app.ui.adapters.PersonalTechProAdapter;
import app.ui.adapters.SecureGroupAdapter;
import app.ui.adapters.ValroVoListAdapter;
import app.ui.adapters.ConnectedDevicesFooterAdapter;
import app.ui.adapters.SmartNidAdvancedAdapter;
import app.ui.adapters.SupportArticleItemAdapter;
import app.ui.adapters.SupportArticlesAdapter;
import app.ui.adapters.WiFiNetworksAdapter;

import app.util.DialogLauncher;
import app.util.MenuUtils;
import app.util.NamedValue;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.CurrentInternetPlan;
import com.galnodex.ctl_droid_wrap.model.uiModel.Equipments;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.PersonalTechPro;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinks;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;
import com.galnodex.ctl_droid_wrap.model.uiModel.SmartNidPlumeAdvancedController;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesItem;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectedDeviceHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceSortType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmail;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoListModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.ConnectedDeviceUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.SecureGroupUiDataWrapper;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeEvent;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworkDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * Section adapters are kept as fields so that update methods such as updateEquipments and
 * updateSecureGroups can refresh one section in place. Each of those methods does nothing while
 * its adapter is still null, which is the case when rebuildAdapters skipped that section.
 */
public class MyServiceInternetFragment extends ChildServiceHiltFragment<MyServiceViewModel> {

    /**
     * Assigned in onViewCreated and used by the plan and equipment listeners to navigate, so those
     * clicks rely on the view already being created.
     */
    NavController navController;
    @Inject
    AnalyticsTracker analytics;

    /**
     * The host activity, cast in onAttach. It stays null when the context does not implement
     * ScreenController, because the failed cast is caught. That is why every browser, loading and
     * retry call checks it first.
     */
    private ScreenController screen;
    /**
     * Obtained from the parent fragment's ViewModelProvider, so it is shared with the other child
     * fragments of that parent. Nearly every section's UI data is built through it.
     */
    private MyServiceViewModel viewModel;
    /**
     * Activity-scoped view model that supplies the session token, the user account, home events
     * and the shop-token and device-status requests.
     */
    private MainViewModel mainViewModel;
    /**
     * Created in configureRecyclerView. The order of addAdapter calls, together with the insert
     * indexes used for device adapters, defines the on-screen order of the sections.
     */
    private ConcatAdapter concatAdapter;
    private QuickLinksAdapter quickLinksAdapter;
    private CurrentInternetPlanAdapter currentInternetPlanAdapter;
    private EquipmentsAdapter equipmentsAdapter;
    private WiFiNetworksAdapter wifiNetworksAdapter;
    private SecureGroupAdapter secureGroupAdapter;
    private SupportArticlesAdapter supportArticlesAdapter;
    FragmentMyServiceInternetExtBinding binding;
    private DotNetEmailAdapter dotNetEmailAdapter;
    private ValroVoListAdapter valroVoAdapter;
    private PersonalTechProAdapter personalTechAdapter;
    private NbmModemOfferAdapter nbmModemOfferAdapter;
    /**
     * One adapter per device-group header. It is created lazily, and updateConnectedDeviceAdapters
     * removes entries while iterating keySet(). ConcurrentHashMap iterators tolerate that without
     * throwing ConcurrentModificationException.
     */
    private ConcurrentHashMap<ConnectedDeviceHeader, ConnectedDeviceAdapter> connectedDeviceAdapters;
    private ConnectedDevicesFooterAdapter connectedDevicesFooterAdapter;
    private SmartNidAdvancedAdapter smartNidAdvancedAdapter;
    /**
     * Is -1 until rebuildAdapters runs. It is first set to the adapter count after the equipment
     * and Wi-Fi sections, then to the count including the device list adapter. Example: quick
     * links, plan, equipment and Wi-Fi give 4, and adding the device list makes it 5, so
     * device-group adapters are inserted from index 5, directly after the list.
     */
    private int baseRowIndex = -1;

    /**
     * Used after the network-details dialog closes (result 102). It asks the host to finish when
     * the session token is empty, and does nothing without a host.
     */
    private void finishIfSessionExpired() {
        if (mainViewModel.getSessionToken().isEmpty() && screen != null)
            screen.onFinish();
    }

    /**
     * Builds "<page>|cd.systemerror:[<code>" before reporting it. For example, page
     * "my_services|internet" with code "no_connected_devices" reports
     * "my_services|internet|cd.systemerror:[no_connected_devices".
     */
    private void logSystemError(String s, String pageName) {
        s = pageName + "|cd.systemerror:[" + s;
        analytics.trackError(s);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page view is sent on every resume, not only on first display, and its name comes
        // from the view model.
        String pageName = getPageName();
        analytics.trackPage(pageName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is expected to be a ScreenController. If it is not, the ClassCastException
        // is printed and screen keeps its previous value, normally null.
        try {
            screen = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyServiceInternetFragment() {
    }

    /**
     * Reads from viewModel, so it can only be called after onCreate has assigned it. All listeners
     * and analytics calls run after that point.
     */
    public String getPageName() {
        return viewModel.getAnalyticsPageName();
    }

    /**
     * Handles the four buttons of the email section. The first two pick their analytics page by
     * whether 60 days have passed since activation. Each one opens a web page through the host's
     * shareContent, which receives a fallback message for devices without a browser.
     */
    private final DotNetEmailAdapter.DotNetEmailListener dotNetEmailListener =
            new DotNetEmailAdapter.DotNetEmailListener() {
                @Override
                public void onFirstAction(DotNetEmail data) {
                    String trackActionPage;
                    String trackAction;
                    // The same flag chooses both the page and the action names, so the pair always
                    // refers to the same state: "first60days" before the cutoff and "past60days"
                    // after it.
                    if (data.isHasPassed60DaysActivationDate()) {
                        trackActionPage = "my_services|internet:provider_net_email_none_past60days";
                        trackAction = "my_services|internet:provider_net_email_none_past60days|button|create_email_account";
                    } else {
                        trackActionPage = "my_services|internet:provider_net_email_none_first60days";
                        trackAction = "my_services|internet:provider_net_email_none_first60days|button|create_email_account";
                    }
                    analytics.trackAction(trackActionPage, trackAction);
                    if (screen != null) {
                        // The target URL is not fixed here; it comes from the activity-scoped view
                        // model's webmail signature URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(mainViewModel.getWebmailSignatureUrl()));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onSecondAction(DotNetEmail data) {
                    String trackActionPage;
                    String trackAction;
                    if (data.isHasPassed60DaysActivationDate()) {
                        trackActionPage = "my_services|internet:provider_net_email_none_past60days";
                        trackAction = "my_services|internet:provider_net_email_none_past60days|link|learn_more";
                    } else {
                        trackActionPage = "my_services|internet:provider_net_email_none_first60days";
                        trackAction = "my_services|internet:provider_net_email_none_first60days|link|learn_more";
                    }
                    analytics.trackAction(trackActionPage, trackAction);
                    if (screen != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.provider.example/home/help/internet/email.html"));

                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onThirdAction(DotNetEmail data) {
                    analytics.trackAction("my_services|internet:provider_net_email_exists",
                            "my_services|internet:provider_net_email_exists|button|check_email");
                    if (screen != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://provider-mail.example/"));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onFourthAction(DotNetEmail data) {
                    analytics.trackAction("my_services|internet:provider_net_email_exists",
                            "my_services|internet:provider_net_email_exists|link|tips_for_using_provider_email");
                    if (screen != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.provider.example/home/help/internet/email.html"));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
            };

    /**
     * Dispatches quick-link menu taps by the string resource id returned by the menu's enum. A
     * null menu, a null enum or an id with no case ends without any action.
     */
    private final QuickLinksMenuAdapter.QuickLinksMenuListener quickLinksMenuListener =
            new QuickLinksMenuAdapter.QuickLinksMenuListener() {
                @Override
                public void onMenuItemClick(QuickLinksMenu menu) {
                    if (menu == null)
                        return;
                    if (menu.customMenuEnum == null)
                        return;
                    switch (menu.customMenuEnum.getMName()) {
                        case R.string.menu_troubleshoot_slow_speed:
                            analytics.trackAction(getPageName(), "my_services|internet:quick_links_menu|button|troubleshoot_slow_speed");
                            // No navigation happens here. The view model is asked for a token, and
                            // what to open is decided later from its state updates.
                            viewModel.requestSsoToken();
                            break;
                        case R.string.menu_run_speed_test:
                            analytics.trackAction(getPageName(), "my_services|internet:quick_links_menu|button|run_speed_test");
                            // speedTestLauncher is registered as a field initialiser, which
                            // satisfies the Activity Result API rule that registration happens
                            // before the fragment is started. "my_services|internet" is passed as
                            // the caller name for the speed test screen.
                            speedTestLauncher.launch(NonConfigActivity.speedTestIntent(requireActivity(), "my_services|internet"));
                            break;
                        case R.string.menu_restart_modem:
                            analytics.trackAction(getPageName(), "my_services|internet:quick_links_menu|button|restart_modem");
                            // Dialog 101 reports back through onFragmentResult. There it shows the
                            // restart-success snackbar and reloads the session.
                            DialogLauncher.showRestartModemDialog(getParentFragmentManager(), "MyServiceInternetFragment", 101);
                            break;
                        case R.string.menu_more_internet_help:
                            analytics.trackAction(getPageName(), "my_services|internet:quick_links_menu|button|more_internet_help");
                            if (screen != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
                                screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                            }
                            break;
                        case R.string.menu_check_appointment:
                            analytics.trackAction(getPageName(), "my_services|internet:quick_links_menu|button|check_appointment");
                            openSamLink();
                            break;
                    }
                }
            };

    /**
     * Handles the current-plan card. The details link leads to cancellation pages, and the plan
     * button branches on ownership and account type.
     */
    private final CurrentInternetPlanAdapter.InternetPlanListener internetPlanListener =
            new CurrentInternetPlanAdapter.InternetPlanListener() {
                @Override
                public void onPlanDetailsClick(CurrentInternetPlan data) {
                    String link;
                    // Eligible accounts get the online cancel page and an extra page view before
                    // the action. All others get the help article on how to cancel.
                    if (data.isConditionalCancelServiceEligible) {
                        analytics.trackPage(getPageName());
                        analytics.trackAction(getPageName(),
                                "my_services|internet:section|current_plan|link|cancel_service_online");
                        link = "https://dh.provider.example/cancel-services";
                    } else {
                        analytics.trackAction(getPageName(),
                                "my_services|internet:section|current_plan|link|cancel_service");
                        link = "https://www.provider.example/home/help/account/how-to-cancel-your-provider-service.html";
                    }
                    if (screen != null) {
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onPlanButtonClick(CurrentInternetPlan data) {
                    // Requires the plan, its profileType and the view model. Without any of them
                    // the click is ignored, including its analytics.
                    if (data != null && data.profileType != null && viewModel != null) {
                        // There are four outcomes, checked in order. A plan already at maximum
                        // speed goes to the NotifyMe destination. A C2e account that can upgrade,
                        // or whose upgrade check failed, requests a shop token. A C2e account
                        // without an upgrade opens the dialer. Every other account opens the chat
                        // page.
                        if (data.isHsiMaxOwned) {
                            String trackingPage;
                            if (data.isC2eAccount) {
                                trackingPage = "my_services|internet:blue_marble_maxed_out|button|get_notified_when_faster_speed_available";
                            } else {
                                trackingPage = "my_services|internet:non_blue_marble_maxed_out|button|get_notified_when_faster_speed_available";
                            }
                            analytics.trackAction(getPageName(), trackingPage);
                            navController.navigate(R.id.NotifyMe);
                        } else if (data.isC2eAccount) {
                            String trackingPage;
                            if (data.upGradeAvailable ||
                                    data.upgradeAvailableApiStatus == CallStatus.FAILURE) {
                                trackingPage = "my_services|internet:blue_marble_upgrade_eligible|button|change_plan";
                                analytics.trackAction(getPageName(), trackingPage);
                                // Stores selection 9 in the shared view model before the token
                                // request. Other shop entry points store 5 for the modem upgrade
                                // and 7 for personal tech pro.
                                viewModel.setSelectedIndex(9);
                                mainViewModel.fetchEcShopToken();
                            } else {
                                trackingPage = "my_services|internet:blue_marble_no_upgrade|button|change_plan";
                                analytics.trackAction(getPageName(), trackingPage);
                                // Builds a tel: URI from the plan's phone number and wraps the
                                // dial intent in a chooser titled "Call Us". Unlike the browser
                                // cases, the fallback message here is no_application_found.
                                String phoneNumber = "tel:" + data.phoneNumber;
                                Intent intent = Intent.createChooser(
                                        new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber)),
                                        "Call Us");
                                if (screen != null) {
                                    screen.shareContent(intent, getString(R.string.no_application_found));
                                }
                            }
                        } else {
                            analytics.trackAction(getPageName(),
                                    "my_services|internet:non_blue_marble|button|chat_to_change_plan");
                            if (screen != null) {
                                Intent intent =
                                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/chat.html"));
                                screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                            }
                        }
                    }
                }
            };

    /**
     * Handles the equipment card, which covers installing or upgrading a modem, modem details,
     * restarting and the chat link for own-modem accounts.
     */
    private final EquipmentsAdapter.EquipmentsListener equipmentsListener =
            new EquipmentsAdapter.EquipmentsListener() {
                @Override
                public void onInstallClick(Equipments data) {
                    // Type 2 starts the install flow through navigation, and type 3 requests a
                    // shop token with selection 5. Any other value ignores the click entirely.
                    switch (data.installModemType) {
                        case 2:
                            String trackingString;
                            // The same action is logged as a link when the reboot control is
                            // visible on the card and as a button otherwise, matching how it is
                            // drawn.
                            if (data.rebootModemVisibility) {
                                trackingString = "my_services|internet:equipment|link|install_new_modem";
                            } else {
                                trackingString = "my_services|internet:equipment|button|install_new_modem";
                            }
                            analytics.trackAction(getPageName(), trackingString);
                            navController.navigate(R.id.action_to_belreNiaGraph);
                            break;
                        case 3:
                            analytics.trackAction(getPageName(), "my_services|internet:equipment|link|upgrade_modem");
                            viewModel.setSelectedIndex(5);
                            mainViewModel.fetchEcShopToken();
                            break;
                    }
                }

                @Override
                public void onModemInfoClick(Equipments data) {
                    // Navigation to modem details happens only after the modem API call succeeded.
                    // Otherwise the tap does nothing and logs nothing.
                    if (viewModel.getValroVo().isGetModemAPISuccess()) {
                        analytics.trackAction(getPageName(), "my_services|internet:equipment|link|modem_details");
                        navController.navigate(R.id.ModemInfo);
                    }
                }

                @Override
                public void onSmartNidInfoClick(Equipments data) {
                    // Uses getEquipmentsTag so that the action name starts with the same page name
                    // that updateEquipments logged for this equipment state.
                    String pageName = getEquipmentsTag(data);
                    analytics.trackAction(pageName,
                            pageName + "|button|restart_modem");
                    DialogLauncher.showRestartModemDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 101);
                }

                @Override
                public void onRebootClick(Equipments data) {
                    analytics.trackAction(getPageName(), "my_services|internet:equipment|button|restart_modem");
                    DialogLauncher.showRestartModemDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 101);
                }

                @Override
                public void onHeaderActionClick() {
                    analytics.trackAction("my_services|internet:equipment_byom",
                            "my_services|internet:equipment_byom|link|chat_to_get_network_credentials");
                    if (screen != null) {
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/chat.html"));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
            };

    /**
     * Handles the Wi-Fi section: network details, unavailable-info help, the own-modem and
     * third-party dialogs, and the app-store links.
     */
    private final WiFiNetworksAdapter.WiFiNetworksListener wifiNetworksListener =
            new WiFiNetworksAdapter.WiFiNetworksListener() {
                @Override
                public void onNetworkItemClick(NetworkInfo data) {
                    analytics.trackAction(getPageName(),
                            "my_services|internet:wifi_network|link|network_details");
                    // Dialog 102 receives the network name and frequency band plus the
                    // internet-flow key. Its result refreshes the Wi-Fi, group and device
                    // sections.
                    DialogLauncher.showNetworkDetailsDialog(getParentFragmentManager(), "MyServiceInternetFragment",
                            102, NetworkDetailsFragment.INTERNET_FLOW_KEY, data.getNetworkName(), data.getFrequencyBand());
                }

                @Override
                public void onLearnMoreClick() {
                    String trackingPage;
                    // The model name is compared case-insensitively against one fixed model. The
                    // same check is repeated in showWifiNetworkUnavailableDialog and in result
                    // 108, so the page and action names of one dialog always match.
                    if (viewModel.getModemModelName().equalsIgnoreCase("C3510XZ")) {
                        trackingPage = "my_services|internet:wifi_networks|exception|c3510xz_modem";
                        analytics.trackAction(trackingPage, trackingPage + "|link|learn_more");
                    } else {
                        trackingPage = "my_services|internet:wifi_networks|exception|info_unavailable";
                        analytics.trackAction(trackingPage, trackingPage + "|link|learn_more");
                    }
                    showWifiNetworkUnavailableDialog();
                }

                @Override
                public void onAddNetworkClick() {
                    analytics.trackAction("my_services|internet:wifi_networks_byom",
                            "my_services|internet:wifi_networks_byom|link|learn_more");
                    showByomLearnMoreDialog();
                }

                @Override
                public void onSmartNidInfoClick() {
                    analytics.trackAction("my_services|internet:wifi_networks_non-byow",
                            "my_services|internet:wifi_networks_non-byow|link|register_new_wifi_pod_using_homepass_app");
                    // Opens an app-store listing through BrowserLauncher rather than the host's
                    // shareContent, so no fallback message is involved.
                    BrowserLauncher.openUrl(requireContext(), "https://play.google.com/store/apps/details?id=com.plumewifi.plume");
                }

                @Override
                public void onThirdPartyWifiClick() {
                    analytics.trackPage("my_services|internet:wifi_networks_byow|modal|byow_learn_more");
                    // Dialog 301 has a single OK button. Its result only records the OK action.
                    DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 301,
                            getString(R.string.str_byow_modal_lear_more_title),
                            getString(R.string.str_byow_modal_lear_more_message),
                            getResources().getString(R.string.ok));
                }

                @Override
                public void onSmartNidClick() {
                    analytics.trackPage("my_services|internet:wifi_networks_non-byow|modal|get_wifi_details_in_homepass_app");
                    // In two-button dialog 300, action 1001 (the first button) opens the same
                    // store listing, and any other action only logs the close.
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 300,
                            getString(R.string.str_plume_modal_title),
                            getString(R.string.str_plume_modal_msg),
                            getResources().getString(R.string.str_go_to_home_pass_app),
                            getResources().getString(R.string.close_camel));
                }
            };
    /**
     * Handles the device-groups section: the learn-more link, creating a group, pausing or
     * resuming all groups, and opening a group's details.
     */
    private final SecureGroupAdapter.SecureGroupListener secureGroupListener =
            new SecureGroupAdapter.SecureGroupListener() {
                @Override
                public void onSecondaryAction() {
                    analytics.trackAction("my_services|internet",
                            "my_services|internet|device_groups-no_groups_exist|link|learn_more_about_groups");
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://www" +
                                    ".provider" +
                                    ".example/home/help/internet/secure-wifi/manage-devices" +
                                    "-with-Secure-WiFi.html#groups"));
                    if (screen != null) {
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onPauseToggle(ListItemType listItemType) {
                    // The page id gets the no-groups suffix only for the DEFAULT list type, which
                    // is the empty state. The action name is the same in both cases.
                    String pageId = "my_services|internet";
                    if (listItemType == ListItemType.DEFAULT) {
                        pageId = pageId + "|device_groups-no_groups_exist|button|create_a_group";
                    }
                    analytics.trackAction(pageId, "my_services|internet|device_groups|button|create_a_group");
                    // Despite the callback name, this opens the create-group dialog 105. A null
                    // group id and the create flow key are passed, and result 105 refreshes the
                    // groups.
                    DialogLauncher.showCreateEditGroupDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 105, null, GroupDetailsFragment.createGroupFlow);
                }

                @Override
                public void onResumeAll() {
                    analytics.trackAction("my_services|internet", "my_services|internet|device_groups|button|resume_all_groups");
                    // Resume-all passes false and pause-all passes true. The success snackbar is
                    // shown later by onSecureGroupEvent when a state with count 10 arrives.
                    viewModel.loadSecureGroups(false);
                }

                @Override
                public void onPauseAll() {
                    analytics.trackAction("my_services|internet", "my_services|internet|device_groups|button|pause_all_groups");
                    viewModel.loadSecureGroups(true);
                }

                @Override
                public void onGroupSelected(int position, ValroVoGroups item) {
                    if (item == null)
                        return;
                    analytics.trackAction("my_services|internet", "my_services|internet|device_groups|button|view_group_details");
                    // Uses dialog identifier 0, which falls to the default case in
                    // onFragmentResult, so closing group details triggers no refresh from here.
                    DialogLauncher.showGroupDetailsDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 0, item.getId(), GroupDetailsFragment.showDetailsFlow);
                }
            };

    /**
     * Handles the connected-devices header. Its action button opens a sort menu, and its header
     * link opens the own-modem learn-more dialog.
     */
    private final ValroVoListAdapter.ValroVoListener valroVoListener =
            new ValroVoListAdapter.ValroVoListener() {
                @Override
                public void onItemAction(View v) {
                    // Options are built before the null check on ValroVo, and the menu is not
                    // shown at all when ValroVo is null.
                    List<NamedValue<?>> options = viewModel.buildSortOptions();
                    ValroVo valroVo = viewModel.getValroVo();
                    if (valroVo == null)
                        return;

                    MenuUtils.addMenuItems(requireActivity(), v, options,
                            item -> {
                                // The clicked item's id is used as an index into options, so this
                                // relies on the menu ids matching list positions.
                                NamedValue<?> namedInt = options.get(item.getItemId());
                                DeviceSortType sortType = (DeviceSortType) namedInt.value;
                                // Choosing the active sort type closes the menu without clearing
                                // or rebuilding anything.
                                if (sortType == viewModel.getSortType()) {
                                    return false;
                                }
                                switch (sortType) {
                                    case DEVICE_TYPE:
                                        valroVo.setSortedType(DeviceSortType.DEVICE_TYPE);
                                        break;
                                    case NETWORK_CONNECTION:
                                        valroVo.setSortedType(DeviceSortType.NETWORK_CONNECTION);
                                        break;
                                    case DEVICE_STATUS:
                                        valroVo.setSortedType(DeviceSortType.DEVICE_STATUS);
                                        break;
                                    case CONNECTION_STRENGTH:
                                        valroVo.setSortedType(DeviceSortType.CONNECTION_STRENGTH);
                                        break;
                                }
                                // Clearing the device map forces the view model to regroup the
                                // devices under the new sort. refreshServices runs next, then
                                // refreshConnectedDevices, which rebuilds the per-header adapters
                                // from the regrouped map.
                                viewModel.setConnectedDeviceMap(null);
                                viewModel.refreshServices();
                                refreshConnectedDevices();
                                return false;
                            });
                }

                @Override
                public void onHeaderAction() {
                    analytics.trackAction("my_services|internet:connected_devices_byom",
                            "my_services|internet:connected_devices_byom|link|learn_more");
                    showByomLearnMoreDialog();
                }
            };

    /**
     * Support article taps. The analytics tag is optional, but the article URL is always opened
     * when a host is present.
     */
    SupportArticleItemAdapter.SupportArticleListener supportArticleListener =
            new SupportArticleItemAdapter.SupportArticleListener() {
                @Override
                public void onItemClick(SupportArticlesItem item) {
                    // Articles without an analytics tag still open and simply log no action.
                    if (item.getAnalyticsTag() != null) {
                        analytics.trackAction(getPageName(), item.getAnalyticsTag());
                    }
                    if (screen != null) {
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onMoreClick() {
                    analytics.trackAction("my_services|internet",
                            "my_services|internet:internet_support_articles|button|view_all_internet_help");
                    if (screen != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet.html"));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
            };

    /**
     * Personal tech pro card. onRemove opens the learn-more page, and onDetails requests a shop
     * token with selection 7.
     */
    private final PersonalTechProAdapter.PersonalTechProListener personalTechListener =
            new PersonalTechProAdapter.PersonalTechProListener() {
                @Override
                public void onRemove() {
                    analytics.trackAction("my_services|internet:byom_personal_tech_pro",
                            "my_services|internet:byom_personal_tech_pro|link|learn_more");
                    if (screen != null) {
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider" +
                                        ".example/home/help/accessories/personaltechpro.html?rid=myproviderapp"));
                        screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }

                @Override
                public void onDetails() {
                    analytics.trackAction("my_services|internet:byom_personal_tech_pro",
                            "my_services|internet:byom_personal_tech_pro|button|get_personal_tech_pro");
                    viewModel.setSelectedIndex(7);
                    mainViewModel.fetchEcShopToken();
                }
            };

    /**
     * Modem replacement offer. Accepting goes through confirmation dialog 117, while the details
     * link directly reports "Declined" to checkDeviceStatus.
     */
    private final NbmModemOfferAdapter.NbmModemOfferListener nbmModemOfferListener =
            new NbmModemOfferAdapter.NbmModemOfferListener() {
                @Override
                public void onOfferButtonClick(NbmModemOfferInfo info) {
                    analytics.trackAction("my_services|internet:nba_modem_replacement_offer",
                            "my_services|internet:nba_modem_replacement_offer|button|replace_my_modem");
                    analytics.trackPage("my_services|internet:nba_modem_replacement_offer|modal|confirmation|modem_shipping_address");

                    // The dialog body puts the name and the service address on two lines,
                    // separated by '\n'. In result 117, action 1001 sends "Accepted" and any other
                    // action opens chat.
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 117,
                            getString(R.string.str_nba_modal_title),
                            info.getName() + '\n' + info.getServiceAddress(),
                            getResources().getString(R.string.str_send_modem_here),
                            getResources().getString(R.string.str_chat_to_use_diff_address));
                }

                @Override
                public void onOfferDetailsClick(NbmModemOfferInfo info) {
                    analytics.trackAction("my_services|internet:nba_modem_replacement_offer",
                            "my_services|internet:nba_modem_replacement_offer|link|no_thanks");
                    // Called with arguments 1 and 2 around the status string, the same values
                    // result 117 uses with "Accepted".
                    mainViewModel.checkDeviceStatus(1,
                            "Declined",
                            2);
                }
            };

    /**
     * Callback for the advanced-network card, which opens the same app-store listing as the Wi-Fi
     * links.
     */
    private final SmartNidAdvancedAdapter.ActionCallback actionCallback = () -> openPlumeApp();

    ActivityResultLauncher<Intent> speedTestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(result));

    /**
     * Per-header device-group callbacks shared by every ConnectedDeviceAdapter this fragment
     * creates.
     */
    ConnectedDeviceAdapter.ConnectedDeviceListener connectedDeviceListener =
            new ConnectedDeviceAdapter.ConnectedDeviceListener() {
                @Override
                public void onExpandChanged(ConnectedDeviceHeader header, boolean expanded) {
                    // Expansion is stored in the view model per header. getScrollPosition reads
                    // each adapter's isExpanded when it counts rows.
                    viewModel.setDeviceExpanded(header, expanded);
                }

                @Override
                public void onDeviceClicked(String deviceId) {
                    // Null or empty ids are ignored. Otherwise device-details dialog 103 opens
                    // with the internet-fragment key, and 103 has no case in onFragmentResult.
                    if (deviceId == null)
                        return;
                    if (deviceId.isEmpty())
                        return;
                    analytics.trackAction("my_services|internet", "my_services|internet:device_list|button|device_detail");
                    DialogLauncher.showDeviceDetailsDialog(getParentFragmentManager(),
                            "MyServiceInternetFragment", 103, deviceId, DeviceDetailsFragment.internetFragmentKey);
                }
            };

    /**
     * Full rebuild of the per-header adapters. It removes all of them from the ConcatAdapter, asks
     * the view model to refresh a missing or empty map, then inserts one adapter per header at
     * consecutive indexes starting at baseRowIndex. Example: baseRowIndex 5 and three headers give
     * indexes 5, 6 and 7, in the map's key order.
     */
    private void rebuildConnectedDeviceAdapters() {

        if (connectedDeviceAdapters == null) {
            connectedDeviceAdapters = new ConcurrentHashMap<>();
        }
        // Old adapters must leave the ConcatAdapter before the map is cleared. Otherwise they
        // would stay on screen with no reference left to remove them.
        if (connectedDeviceAdapters.size() > 0) {
            Iterator<ConnectedDeviceAdapter> it =
                    connectedDeviceAdapters.values().iterator();
            while (it.hasNext()) {
                concatAdapter.removeAdapter(it.next());
            }
            connectedDeviceAdapters.clear();
        }

        if (viewModel.getConnectedDeviceMap() == null ||
                viewModel.getConnectedDeviceMap().size() == 0) {
            viewModel.refreshConnectedDevices();
        }

        // If the refresh still leaves no headers, no device adapters are added and the section
        // shows only the device list adapter's own rows.
        if (viewModel.getConnectedDeviceMap().size() == 0)
            return;

        int concatIndex = baseRowIndex;
        Iterator<ConnectedDeviceHeader> it =
                viewModel.getConnectedDeviceMap().keySet().iterator();
        while (it.hasNext()) {
            ConnectedDeviceHeader header = it.next();
            ConnectedDeviceAdapter adapter = new ConnectedDeviceAdapter(header,
                    viewModel.getSortType(),
                    connectedDeviceListener);
            // Every header adapter gets the same row index, baseRowIndex, so they share one
            // alternation value.
            adapter.setRowIndex(baseRowIndex);
            List<ValroVoListModel> connectedDeviceList =
                    viewModel.buildDeviceListForHeader(header);
            adapter.submitList(connectedDeviceList);
            this.connectedDeviceAdapters.put(header, adapter);
            concatAdapter.addAdapter(concatIndex++, adapter);
        }
    }

    // Recreates the service section adapters below the quick links and current plan.
    private void rebuildAdapters() {
        // clearAdapters removes every variable section, including support articles. Only quick
        // links and the current plan stay, at indexes 0 and 1, so re-adding below keeps the
        // sections in a fixed order.
        clearAdapters();

        // When the smart NID is present, the device list, personal tech pro and group sections are
        // skipped entirely.
        boolean loaded = mainViewModel.hasSmartNid();
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back scroll-state restoration until the
        // adapter has items.
        RecyclerView.Adapter.StateRestorationPolicy policy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY;
        equipmentsAdapter = new EquipmentsAdapter(equipmentsListener);
        equipmentsAdapter.setStateRestorationPolicy(policy);
        concatAdapter.addAdapter(equipmentsAdapter);
        // Alternation indexes are 1-based counts taken after each add. Quick links gets 1, the
        // plan 2 and equipment 3.
        equipmentsAdapter.setAlternationIndex(concatAdapter.getAdapters().size());
        updateEquipments();
        // The offer card is added right after equipment, and only when the view model reports
        // eligibility.
        if (viewModel.isNbmModemEligible2()) {
            nbmModemOfferAdapter = new NbmModemOfferAdapter(nbmModemOfferListener);
            nbmModemOfferAdapter.setStateRestorationPolicy(policy);
            concatAdapter.addAdapter(nbmModemOfferAdapter);
            nbmModemOfferAdapter.setAlternationIndex(concatAdapter.getAdapters().size());
            updateNbmModemOffer();
        }
        WiFiNetworksUiDataWrapper wrapper = viewModel.buildWiFiNetworksData();
        // The Wi-Fi section needs a non-null wrapper with at least one network. The
        // advanced-network card follows it only when smartNidIdentifier is 1, and that card also
        // logs its own page view.
        if (wrapper != null && wrapper.mWiFiNetworksList.size() > 0) {
            wifiNetworksAdapter = new WiFiNetworksAdapter(wifiNetworksListener);
            wifiNetworksAdapter.setStateRestorationPolicy(policy);
            concatAdapter.addAdapter(wifiNetworksAdapter);
            wifiNetworksAdapter.setAlternationIndex(concatAdapter.getAdapters().size());
            updateWifiNetworks();
            if (wrapper.smartNidIdentifier == 1) {
                analytics.trackPage("my_services|internet:smartnid_wifi_advanced_network_app_section");
                smartNidAdvancedAdapter = new SmartNidAdvancedAdapter(actionCallback);
                smartNidAdvancedAdapter.setStateRestorationPolicy(policy);
                concatAdapter.addAdapter(smartNidAdvancedAdapter);
                smartNidAdvancedAdapter.setRowIndex(concatAdapter.getAdapters().size());
                smartNidAdvancedAdapter.setController(new SmartNidPlumeAdvancedController());
            }
        }
        // Records the count after the fixed sections. Example: quick links, plan, equipment and
        // Wi-Fi give 4, and the device adapters would start at index 4 if no device list were
        // added.
        int size = concatAdapter.getAdapters().size();
        baseRowIndex = size;
        if (!loaded) {
            boolean personalTechEligible = viewModel.hasPersonalTechPro();
            // Eligibility for personal tech pro is checked first. In that case the device list
            // appears without a footer or groups, and the personal tech pro card follows.
            if (personalTechEligible) {
                valroVoAdapter = new ValroVoListAdapter(valroVoListener);
                valroVoAdapter.setStateRestorationPolicy(policy);
                concatAdapter.addAdapter(valroVoAdapter);
                // baseRowIndex moves past the device list before refreshConnectedDevices runs, so
                // the per-header adapters land right after it. Because the footer is added after
                // that call, it ends up below them.
                int rowIndex = baseRowIndex = concatAdapter.getAdapters().size();
                valroVoAdapter.setColorIndex(rowIndex);
                refreshConnectedDevices();
            } else if (viewModel.isValroVoEnabled()) {
                valroVoAdapter = new ValroVoListAdapter(valroVoListener);
                valroVoAdapter.setStateRestorationPolicy(policy);
                concatAdapter.addAdapter(valroVoAdapter);
                int rowIndex = baseRowIndex = concatAdapter.getAdapters().size();
                valroVoAdapter.setColorIndex(rowIndex);
                refreshConnectedDevices();
                connectedDevicesFooterAdapter = new ConnectedDevicesFooterAdapter();
                // A mutable list holding one empty model, so the footer draws exactly one row.
                connectedDevicesFooterAdapter.submitList(new ArrayList<>(List.of(new ValroVoListModel())));
                concatAdapter.addAdapter(connectedDevicesFooterAdapter);
                connectedDevicesFooterAdapter.setAlternationIndex(baseRowIndex);
            }
            // Row numbering for the cards below restarts from baseRowIndex. Example: base 5 gives
            // personal tech pro row 6, or the groups card row 6.
            size = baseRowIndex;
            if (personalTechEligible) {
                size++;
                personalTechAdapter = new PersonalTechProAdapter(personalTechListener);
                personalTechAdapter.setStateRestorationPolicy(policy);
                concatAdapter.addAdapter(personalTechAdapter);
                personalTechAdapter.setRowPosition(size);
                updatePersonalTechPro();
            }
            // Groups are shown only for accounts that are not eligible for personal tech pro and
            // have ValroVo enabled, which is the same condition that added the footer.
            if (!personalTechEligible && viewModel.isValroVoEnabled()) {
                size++;
                secureGroupAdapter = new SecureGroupAdapter(secureGroupListener);
                secureGroupAdapter.setStateRestorationPolicy(policy);
                concatAdapter.addAdapter(secureGroupAdapter);
                secureGroupAdapter.setColorIndex(size);
                updateSecureGroups();
            }
        }
        if (viewModel.shouldShowDevices()) {
            // Guarded removal before re-adding, so the email adapter is never in the ConcatAdapter
            // twice.
            if (dotNetEmailAdapter != null) {
                concatAdapter.removeAdapter(dotNetEmailAdapter);
            }
            if (viewModel.getDotNetEmails().isEmpty()) {
                analytics.trackPage("my_services|internet:provider_net_email_none_past60days");
            } else {
                analytics.trackPage("my_services|internet:provider_net_email_exists");
            }
            // When the smart NID skipped the device sections, size still holds the count from
            // after the Wi-Fi section, so the email row comes right after it.
            size++;
            addDotNetEmailAdapter(size);
        }
        // Support articles take the row after the last one numbered. Example: size 6 gives row 7.
        int supportRowIndex = size + 1;
        supportArticlesAdapter = new SupportArticlesAdapter(supportArticleListener);
        supportArticlesAdapter.setStateRestorationPolicy(policy);
        concatAdapter.addAdapter(supportArticlesAdapter);
        supportArticlesAdapter.setRowIndex(supportRowIndex);
        updateSupportArticles();
        // A one-shot flag in preferences. It is removed before scrolling so that later rebuilds do
        // not jump to the connected devices section (112) again.
        if (PrefsStore.getInstance().get("scroll-to-connected-device") != null) {
            PrefsStore.getInstance().remove("scroll-to-connected-device");
            scrollToPosition(getScrollPosition(112));
        }
    }

    /**
     * Runs in onCreate, so these adapters live as long as the fragment and are added again to each
     * new ConcatAdapter when the view is recreated.
     */
    private void createAdapters() {
        quickLinksAdapter = new QuickLinksAdapter(quickLinksMenuListener, QuickLinks.DIFF_CALLBACK);
        RecyclerView.Adapter.StateRestorationPolicy policy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY;
        quickLinksAdapter.setStateRestorationPolicy(policy);
        currentInternetPlanAdapter = new CurrentInternetPlanAdapter(internetPlanListener);
        currentInternetPlanAdapter.setStateRestorationPolicy(policy);
        supportArticlesAdapter = new SupportArticlesAdapter(supportArticleListener);
        supportArticlesAdapter.setStateRestorationPolicy(policy);
    }

    /**
     * Picks the equipment page name by precedence: API error first, then available modem info,
     * then a missing WTN, then shipment found or not. Example: an API error with a recent shipment
     * still returns the unresponsive tag.
     */
    private String getEquipmentsTag(Equipments data) {
        if (data.hasSmartNidApiError) {
            return "my_services|internet:equipment_with_smartnid_info_call_unresponsive";
        }
        if (data.isSmartNidModemInfoAvailable) {
            return "my_services|internet:equipment_with_smartnid_and_restart_cta";
        }
        if (!data.hasWtn) {
            return "my_services|internet:equipment_with_smartnid_and_no_wtn_found";
        }
        return data.isThereARecentShipment ? "my_services|internet:equipment_with_smartnid_and_shipment_found"
                : "my_services|internet:equipment_with_smartnid_and_no_info_found";
    }

    /**
     * Besides building the plan, this logs the section page and either two upgrade page views or
     * one no-upgrade page view, with the pill name chosen by isC2eAccount. Every updateCurrentPlan
     * call repeats these page views.
     */
    private CurrentInternetPlan loadCurrentPlan() {
        analytics.trackPage("my_services|internet:section|current_plan");
        CurrentInternetPlan plan = viewModel.buildCurrentInternetPlan();
        if (plan.upGradeAvailable) {
            analytics.trackPage(plan.isC2eAccount ? "my_services|internet:section|current_plan|pill|blue_marble_upgrade_eligible"
                    : "my_services|internet:section|current_plan|pill|upgrade_available");
            analytics.trackPage("my_services|internet:section|current_plan|faster_speed_available");
        } else {
            analytics.trackPage(plan.isC2eAccount ? "my_services|internet:section|current_plan|blue_marble_no_upgrade"
                    : "my_services|internet:section|current_plan|faster_speed_not_available");
        }
        return plan;
    }

    // Returns the list position of the connected devices (112) or groups (113) section, or -1.
    private int getScrollPosition(int section) {
        // Starts from the quick-links item count, or -1 without that adapter, and adds the current
        // item counts of the email, plan and Wi-Fi adapters. Example: 1 + 0 + 1 + 2 gives 4, so
        // 112 returns 5 when the device list has items.
        int notFound = -1;
        int size;
        if (quickLinksAdapter != null) {
            size = quickLinksAdapter.getCurrentList().size();
        } else {
            size = -1;
        }
        if (dotNetEmailAdapter != null) {
            size += dotNetEmailAdapter.getCurrentList().size();
        }
        if (currentInternetPlanAdapter != null) {
            size += currentInternetPlanAdapter.getCurrentList().size();
        }
        if (wifiNetworksAdapter != null) {
            size += wifiNetworksAdapter.getCurrentList().size();
        }
        if (section == 112) {
            return valroVoAdapter != null && valroVoAdapter.getCurrentList().size() > 0 ? size + 1 : notFound;
        }
        // For groups, one row is added for the device list, then each expanded header adapter
        // contributes its item count and each collapsed one 1. Example: 4, plus 1, plus 3
        // expanded, plus 1 collapsed gives 9, so 10 is returned when groups exist.
        if (section == 113) {
            if (valroVoAdapter != null) {
                size++;
                if (connectedDeviceAdapters != null && connectedDeviceAdapters.size() > 0) {
                    for (ConnectedDeviceAdapter adapter : connectedDeviceAdapters.values()) {
                        if (adapter.isExpanded()) {
                            size += adapter.getItemCount();
                            continue;
                        }
                        size++;
                    }
                } else {
                    size += valroVoAdapter.getCurrentList().size();
                }
            }
            return secureGroupAdapter != null && secureGroupAdapter.getCurrentList().size() > 0 ? size + 1 : notFound;
        }
        // Section ids other than 112 and 113 return the raw sum without the +1.
        return size;
    }

    private void openPlumeApp() {
        analytics.trackAction("my_services|internet:smartnid_wifi_advanced_network_app_section",
                "my_services|internet:smartnid_wifi_advanced_network_app_section|button|go_to_homepass_app");
        BrowserLauncher.openUrl(requireContext(), "https://play.google.com/store/apps/details?id=com.plumewifi.plume");
    }

    private static void handleActivityResult(ActivityResult result) {
        result.getResultCode();
    }

    /**
     * Reacts to one-shot UI events from the internet view model. Detail items drive the loader,
     * error handling and actions 1, 6 and 7. Header items handle pause and resume failures, 20 and
     * 30, with dialogs 109 and 110.
     */
    private void onInternetEvent(Resource<ServiceListItem> event) {
        ServiceListItem internetEvent = event.getContentIfNotHandled();
        // A null content value means there is nothing to handle, and the method stops before any
        // UI change.
        if (internetEvent == null) {
            return;
        }
        if (internetEvent instanceof ServiceListItem.ServiceDetailItem) {
            ServiceListItem.ServiceDetailItem serviceAction = (ServiceListItem.ServiceDetailItem) internetEvent;
            if (screen != null) {
                // The same expanded flag drives both the loading indicator and the enabled state
                // of the host.
                screen.setLoading(serviceAction.expanded);
                screen.setEnabled(serviceAction.expanded);
            }
            Throwable throwable = internetEvent.cause;
            if (throwable != null && screen != null) {
                // The exception class picks the recovery: ResponseIoException asks the host to
                // refresh and ResponseFailureException asks it to retry.
                if (throwable instanceof ResponseIoException) {
                    screen.refresh();
                }
                if (internetEvent.cause instanceof ResponseFailureException) {
                    screen.retry();
                }
            }
            int action = serviceAction.position;
            if (action == 1) {
                updateEquipments();
            } else if (action == 6) {
                // Action 6 builds a login URL in which subtitle is the token and footer the
                // ssoEncInfo value, both inserted as-is.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://dssr.provider.example/digicustcare/stsMobileLogIn?token=" + serviceAction.subtitle
                                + "&ssoEncInfo=" + serviceAction.footer));
                if (screen != null) {
                    screen.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                }
            } else if (action == 7) {
                openStsLink();
            }
        }
        if (internetEvent instanceof ServiceListItem.ServiceHeaderItem) {
            ServiceListItem.ServiceHeaderItem groupAction = (ServiceListItem.ServiceHeaderItem) internetEvent;
            Throwable throwable = groupAction.cause;
            if (throwable != null) {
                if (throwable instanceof ResponseIoException) {
                    if (screen != null) {
                        screen.refresh();
                    }
                } else if (throwable instanceof ResponseFailureException) {
                    if (screen != null) {
                        screen.retry();
                    }
                }
            }
            int action = groupAction.position;
            if (action == 20) {
                DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "MyServiceInternetFragment", 109, "",
                        getString(R.string.manage_group_pause_exception), getString(R.string.ok));
            } else if (action == 30) {
                DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "MyServiceInternetFragment", 110, "",
                        getString(R.string.manage_group_resume_exception), getString(R.string.ok));
            }
        }
    }

    /**
     * Every dialog opened with request key "MyServiceInternetFragment" reports here.
     * "identifier-key" names the dialog, and "action-type" (0 when missing) names the button. The
     * dialog calls show 1001 as the first button and 1002 as the second.
     */
    private void onFragmentResult(String requestKey, Bundle bundle) {
        int id = bundle.getInt("identifier-key");
        int actionType = bundle.getInt("action-type", 0);
        switch (id) {
            // Restart confirmed: logs success, shows a success snackbar on the root view and
            // reloads the session through the main view model.
            case 101: {
                analytics.trackPage("my_services|internet|restart_modem|success");
                SnackBarData data = new SnackBarData(true, getResources().getString(R.string.restart_modem_success));
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, data, null);
                mainViewModel.loadSession();
                break;
            }
            // After network details, the host finishes when the session has ended, and the Wi-Fi,
            // group and device sections are refreshed.
            case 102:
                finishIfSessionExpired();
                updateWifiNetworks();
                updateSecureGroups();
                updateConnectedDeviceAdapters();
                break;
            // Group deleted: both affected sections are refreshed before the confirmation snackbar
            // appears.
            case 104: {
                updateConnectedDeviceAdapters();
                updateSecureGroups();
                SnackBarData data = new SnackBarData(true, getString(R.string.group_deleted_msg));
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, data, null);
                break;
            }
            case 105:
                updateSecureGroups();
                break;
            case 106:
            case 115:
                updateConnectedDeviceAdapters();
                updateSecureGroups();
                break;
            case 107:
            case 111:
                updateSecureGroups();
                updateConnectedDeviceAdapters();
                break;
            case 108:
                // With 1001, the how-to button, the help URL depends on the modem model. With 1002
                // only the close is logged. Other values do nothing.
                if (actionType == 1001) {
                    String url;
                    if (viewModel.getModemModelName().equalsIgnoreCase("C3510XZ")) {
                        analytics.trackAction("my_services|internet:wifi_networks|exception|c3510xz_modem|modal|modem_does_not_support",
                                "my_services|internet:wifi_networks|exception|c3510xz_modem|modal|modem_does_not_support|link|how_to_change_wifi_info_through_modem");
                        url = "https://www.provider.example/home/help/internet/modems-and-routers/zyxel-c3510xz/change-wifi-settings.html";
                    } else {
                        analytics.trackAction("my_services|internet:wifi_networks|exception|info_unavailable|modal|where_to_find_change_wifi_info",
                                "my_services|internet:wifi_networks|exception|info_unavailable|modal|where_to_find_change_wifi_info|link|how_to_change_wifi_info_through_modem");
                        url = "https://www.provider.example/home/help/internet/wireless/change-wifi-password.html";
                    }
                    if (screen != null) {
                        screen.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                getString(R.string.your_device_needs_web_browser));
                    }
                } else if (actionType == 1002) {
                    if (viewModel.getModemModelName().equalsIgnoreCase("C3510XZ")) {
                        analytics.trackAction("my_services|internet:wifi_networks|exception|c3510xz_modem|modal",
                                "my_services|internet:wifi_networks|exception|c3510xz_modem|modal|modem_does_not_support|link|close");
                    } else {
                        analytics.trackAction("my_services|internet:wifi_networks|exception|info_unavailable|modal|where_to_find_change_wifi_info",
                                "my_services|internet:wifi_networks|exception|info_unavailable|modal|where_to_find_change_wifi_info|link|close");
                    }
                }
                break;
            case 112:
            case 113:
                // Scroll requests from other screens reuse the same section ids that
                // getScrollPosition understands.
                scrollToPosition(getScrollPosition(id));
                break;
            case 114:
                // 1002 opens the chat page. Any other action is logged as a close under the
                // current page name.
                if (actionType == 1002) {
                    analytics.trackAction(getPageName(), getPageName() + "|button|chat_with_us");
                    BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/chat.html");
                } else {
                    analytics.trackAction(getPageName(), getPageName() + "|button|close");
                }
                break;
            case 116:
                analytics.trackAction("my_services|internet:byom|modal|byom_network_learn_more",
                        "my_services|internet:byom|modal|byom_network_learn_more|link|ok");
                break;
            case 117:
                if (actionType == 1001) {
                    analytics.trackAction("my_services|internet:nba_modem_replacement_offer|modal|confirmation|modem_shipping_address",
                            "my_services|internet:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address|button|yes_send_modem_here");
                    mainViewModel.checkDeviceStatus(1, "Accepted", 2);
                } else {
                    analytics.trackAction("my_services|internet:nba_modem_replacement_offer|modal|confirmation|modem_shipping_address",
                            "my_services|internet:alert_nba_modem_replacement_offer|modal|confirmation|modem_shipping_address|link|chat_with_us_to_use_different_address");
                    if (screen != null) {
                        screen.shareContent(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://www.provider.example/home/help/chat.html")),
                                getString(R.string.your_device_needs_web_browser));
                    }
                }
                break;
            // 200 rebuilds every variable section and 201 refreshes only the current plan card.
            case 200:
                rebuildAdapters();
                break;
            case 201:
                updateCurrentPlan();
                break;
            case 300:
                if (actionType == 1001) {
                    analytics.trackAction("my_services|internet:wifi_networks_non-byow|modal|get_wifi_details_in_homepass_app",
                            "my_services|internet:wifi_networks_non-byow|modal|get_wifi_details_in_homepass_app|button|go_to_homepass_app");
                    BrowserLauncher.openUrl(requireContext(),
                            "https://play.google.com/store/apps/details?id=com.plumewifi.plume");
                } else {
                    analytics.trackAction("my_services|internet:wifi_networks_non-byow|modal|get_wifi_details_in_homepass_app",
                            "my_services|internet:wifi_networks_non-byow|modal|get_wifi_details_in_homepass_app|link|close");
                }
                break;
            case 301:
                analytics.trackAction("my_services|internet:wifi_networks_byow|modal|byow_learn_more",
                        "my_services|internet:wifi_networks_byow|modal|byow_learn_more|link|ok");
                break;
            default:
                break;
        }
    }

    /**
     * Handles NavigateEvent and RetryEvent. A navigate event refreshes quick links only when its
     * destination setting is enabled, while a retry always refreshes them. Both then rebuild the
     * sections, and any other event returns without changes.
     */
    private void onHomeEvent(HomeEvent event) {
        if (event instanceof HomeEvent.NavigateEvent) {
            ToggleSettings result = ((HomeEvent.NavigateEvent) event).destination;
            if (result != null && result.getEnabled()) {
                updateQuickLinks();
            }
        } else {
            if (!(event instanceof HomeEvent.RetryEvent)) {
                return;
            }
            updateQuickLinks();
        }
        rebuildAdapters();
    }

    /**
     * DefaultUiState toggles the host's enabled and loading state with visible. SecureGroupUiState
     * sets enabled, and count 10 marks a completed pause-all or resume-all.
     */
    private void onSecureGroupEvent(ServiceUiState event) {
        if (event instanceof ServiceUiState.DefaultUiState) {
            ServiceUiState.DefaultUiState progress = (ServiceUiState.DefaultUiState) event;
            if (screen != null) {
                screen.setEnabled(progress.visible);
                screen.setLoading(progress.visible);
            }
            int action = progress.mode;
        }
        if (event instanceof ServiceUiState.SecureGroupUiState) {
            ServiceUiState.SecureGroupUiState result = (ServiceUiState.SecureGroupUiState) event;
            if (screen != null) {
                screen.setEnabled(result.enabled);
            }
            if (result.count == 10) {
                SecureGroupUiDataWrapper groups = result.groupData;
                // The snackbar text and page view follow allProfilesPause: paused when true,
                // resumed when false. The refreshes below run even when groupData is null.
                if (groups != null) {
                    SnackBarData data = new SnackBarData();
                    data.setStatus(true);
                    int messageId;
                    if (groups.allProfilesPause) {
                        analytics.trackPage("my_services|internet:device_groups|pause_all_groups|success");
                        messageId = R.string.groups_paused_msg;
                    } else {
                        analytics.trackPage("my_services|internet:device_groups|resume_all_groups|success");
                        messageId = R.string.groups_resumed_msg;
                    }
                    data.setMessage(getString(messageId));
                    DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, data, null);
                }
                updateSecureGroups();
                refreshConnectedDevices();
                // Groups and devices are refreshed before the view model is asked to reload its
                // initial data.
                viewModel.requestInitialLoad();
            }
        }
    }

    private void observeInternetEvents() {
        // Observing with the view lifecycle owner drops the observer at onDestroyView, where
        // binding becomes null, so the callbacks never run without a view.
        viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), event -> onInternetEvent(event));
    }

    private void registerFragmentResultListener() {
        // Bound to the fragment's own lifecycle rather than the view's. Dialog results are
        // delivered while the fragment is at least STARTED.
        getParentFragmentManager().setFragmentResultListener("MyServiceInternetFragment", this,
                (requestKey, bundle) -> onFragmentResult(requestKey, bundle));
    }

    private void observeHomeEvents() {
        mainViewModel.getHomeEvents().observe(getViewLifecycleOwner(), event -> onHomeEvent(event));
    }

    private void observeSecureGroupEvents() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), event -> onSecureGroupEvent(event));
    }

    /**
     * Incremental update of the per-header adapters. An existing header is updated in place when
     * its new list is not longer than what its adapter holds, and replaced otherwise. New headers
     * get new adapters, and headers that vanished are removed. Nothing happens when the refreshed
     * map is null or empty.
     */
    private void updateConnectedDeviceAdapters() {
        viewModel.refreshConnectedDevices();
        if (viewModel.getConnectedDeviceMap() == null) {
            return;
        }
        if (viewModel.getConnectedDeviceMap().size() == 0) {
            return;
        }
        if (connectedDeviceAdapters == null) {
            connectedDeviceAdapters = new ConcurrentHashMap<>();
        }
        // Insertion starts at baseRowIndex plus the header count minus 1. Example: base 5 with 3
        // headers starts at 7. If the ConcatAdapter holds 9 adapters, the new ones go to 7 and
        // then 8.
        int position = baseRowIndex + viewModel.getConnectedDeviceMap().size() - 1;
        for (ConnectedDeviceHeader header : viewModel.getConnectedDeviceMap().keySet()) {
            ConnectedDeviceAdapter adapter;
            if (connectedDeviceAdapters.containsKey(header)) {
                ConnectedDeviceAdapter existing = connectedDeviceAdapters.get(header);
                ArrayList<ValroVoListModel> list = viewModel.buildDeviceListForHeader(header);
                // When the new list fits in the current item count, only the header and list are
                // swapped, so the adapter keeps its place in the ConcatAdapter.
                if (existing == null || list.size() <= existing.getItemCount()) {
                    connectedDeviceAdapters.get(header).setHeader(header);
                    connectedDeviceAdapters.get(header).submitList(list);
                    continue;
                }
                concatAdapter.removeAdapter(connectedDeviceAdapters.get(header));
                adapter = new ConnectedDeviceAdapter(header, viewModel.getSortType(), connectedDeviceListener);
                adapter.submitList(list);
                connectedDeviceAdapters.put(header, adapter);
                // An out-of-range position leaves the new adapter in the map but not in the
                // ConcatAdapter, so it is not displayed.
                if (position < 0 || position >= concatAdapter.getAdapters().size()) {
                    continue;
                }
            } else {
                adapter = new ConnectedDeviceAdapter(header, viewModel.getSortType(), connectedDeviceListener);
                adapter.submitList(viewModel.buildDeviceListForHeader(header));
                connectedDeviceAdapters.put(header, adapter);
                if (position < 0 || position >= concatAdapter.getAdapters().size()) {
                    continue;
                }
            }
            concatAdapter.addAdapter(position, adapter);
            position++;
        }
        // Removes adapters whose headers are no longer in the view model's map.
        for (ConnectedDeviceHeader header : connectedDeviceAdapters.keySet()) {
            if (!viewModel.getConnectedDeviceMap().containsKey(header) && connectedDeviceAdapters.containsKey(header)) {
                concatAdapter.removeAdapter(connectedDeviceAdapters.get(header));
                connectedDeviceAdapters.remove(header);
            }
        }
    }

    private void updateCurrentPlan() {
        if (currentInternetPlanAdapter != null) {
            // Rebuilds the plan through loadCurrentPlan, which also logs its page views again.
            currentInternetPlanAdapter.setPlan(loadCurrentPlan());
        }
    }

    private void updateDotNetEmail() {
        if (dotNetEmailAdapter != null) {
            dotNetEmailAdapter.setUiDataWrapper(viewModel.buildDotNetEmailData());
        }
    }

    private void updateEquipments() {
        if (equipmentsAdapter != null) {
            Equipments equipments = viewModel.buildEquipments();
            // A smartNidIdentifier of -1 skips the state page view but still sets the equipment
            // data.
            if (equipments.smartNidIdentifier != -1) {
                analytics.trackPage(getEquipmentsTag(equipments));
            }
            equipmentsAdapter.setEquipment(equipments);
        }
    }

    private void updateNbmModemOffer() {
        if (nbmModemOfferAdapter != null) {
            analytics.trackPage("my_services|internet:nba_modem_replacement_offer");
            nbmModemOfferAdapter.setOffer(viewModel.getNbmModemOfferInfo());
        }
    }

    private void updatePersonalTechPro() {
        if (personalTechAdapter != null) {
            // The card's content does not come from the view model; one default PersonalTechPro
            // item is submitted.
            personalTechAdapter.submitSingleItem(new PersonalTechPro());
        }
    }

    private void updateQuickLinks() {
        if (quickLinksAdapter != null) {
            quickLinksAdapter.submitQuickLinks(viewModel.buildQuickLinks());
        }
    }

    /**
     * Only the first device model carries the error. Two known messages are logged as system
     * errors with short codes, and when there is no message the per-header adapters are rebuilt.
     * An empty list does neither. The wrapper is then always handed to the device list adapter.
     */
    private void refreshConnectedDevices() {
        ConnectedDeviceUiDataWrapper wrapper = viewModel.buildConnectedDevicesData();
        if (wrapper == null) {
            return;
        }
        List<ValroVoListModel> connectedDevices = wrapper.mListConnectedDevices;
        if (connectedDevices != null && valroVoAdapter != null) {
            analytics.trackPage("my_services|internet:connected_devices");
            if (connectedDevices.size() > 0) {
                String errorMessage = connectedDevices.get(0).getErrorMessage();
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    // Both comparisons are case-insensitive matches against the full message
                    // texts. Any other message is neither logged nor rebuilt.
                    if (errorMessage.equalsIgnoreCase("No connected devices found")) {
                        logSystemError("no_connected_devices", getPageName());
                    } else if (errorMessage.equalsIgnoreCase("We're temporarily unable to reach your modem to get this information.\n\nCheck if the modem is powered on, then try reloading this screen.")) {
                        logSystemError("unable_to_retrieve_devices_on_the_modem", getPageName());
                    }
                } else {
                    rebuildConnectedDeviceAdapters();
                }
            }
        }
        valroVoAdapter.setConnectedDeviceData(wrapper);
    }

    private void updateSecureGroups() {
        if (secureGroupAdapter == null) {
            return;
        }
        SecureGroupUiDataWrapper wrapper = viewModel.buildSecureGroupsData();
        if (wrapper == null) {
            return;
        }
        if (wrapper.mListValroVoGroups != null && secureGroupAdapter != null) {
            analytics.trackPage("my_services|internet:device_groups");
            // The DEFAULT view type is logged as the no-groups state, and any other type as groups
            // existing.
            analytics.trackPage(wrapper.mViewType == ListItemType.DEFAULT ? "my_services|internet:device_groups-no_groups_exist"
                    : "my_services|internet:device_groups-groups_exist");
            secureGroupAdapter.setGroupData(wrapper);
        }
    }

    private void updateSupportArticles() {
        if (supportArticlesAdapter != null) {
            supportArticlesAdapter.setUiModel(viewModel.buildInternetSupportArticles());
        }
    }

    private void updateWifiNetworks() {
        if (wifiNetworksAdapter != null) {
            // -1 logs the plain Wi-Fi page, 1 the non-byow page and any other value the byow page.
            // The data is built twice, once for the page name and once for the adapter.
            int smartNidIdentifier = viewModel.buildWiFiNetworksData().smartNidIdentifier;
            if (smartNidIdentifier != -1) {
                analytics.trackPage(smartNidIdentifier == 1 ? "my_services|internet:wifi_networks_non-byow"
                        : "my_services|internet:wifi_networks_byow");
            } else {
                analytics.trackPage("my_services|internet:wifi_networks");
            }
            wifiNetworksAdapter.setWifiNetworks(viewModel.buildWiFiNetworksData());
        }
    }

    /**
     * The email adapter is removed only under shouldShowDevices, the same condition under which it
     * is added. Clearing the device map here also clears the view model's connected devices, so
     * the next rebuild regroups them.
     */
    private void clearAdapters() {
        if (equipmentsAdapter != null) {
            concatAdapter.removeAdapter(equipmentsAdapter);
        }
        if (wifiNetworksAdapter != null) {
            concatAdapter.removeAdapter(wifiNetworksAdapter);
        }
        if (valroVoAdapter != null) {
            concatAdapter.removeAdapter(valroVoAdapter);
        }
        if (connectedDevicesFooterAdapter != null) {
            concatAdapter.removeAdapter(connectedDevicesFooterAdapter);
        }
        if (viewModel.shouldShowDevices()) {
            if (dotNetEmailAdapter != null) {
                concatAdapter.removeAdapter(dotNetEmailAdapter);
            }
        }
        if (secureGroupAdapter != null) {
            concatAdapter.removeAdapter(secureGroupAdapter);
        }
        if (supportArticlesAdapter != null) {
            concatAdapter.removeAdapter(supportArticlesAdapter);
        }
        if (connectedDeviceAdapters != null && connectedDeviceAdapters.size() > 0) {
            for (ConnectedDeviceAdapter adapter : connectedDeviceAdapters.values()) {
                concatAdapter.removeAdapter(adapter);
            }
            connectedDeviceAdapters.clear();
            viewModel.clearConnectedDevices();
        }
        if (personalTechAdapter != null) {
            concatAdapter.removeAdapter(personalTechAdapter);
        }
        if (nbmModemOfferAdapter != null) {
            concatAdapter.removeAdapter(nbmModemOfferAdapter);
        }
        if (smartNidAdvancedAdapter != null) {
            concatAdapter.removeAdapter(smartNidAdvancedAdapter);
        }
    }

    private void scrollToPosition(int position) {
        // -1 is the not-found result of getScrollPosition and is ignored.
        if (position == -1) {
            return;
        }
        // Only a LinearLayoutManager can scroll here. Offset 0 places the target item at the top
        // edge of the list.
        if (binding.recyclerView.getLayoutManager() != null
                && binding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    private void addDotNetEmailAdapter(int rowIndex) {
        dotNetEmailAdapter = new DotNetEmailAdapter(dotNetEmailListener);
        dotNetEmailAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // Appends at the end of the current ConcatAdapter. The caller passes the row index,
        // because positions differ between the first setup and rebuilds.
        concatAdapter.addAdapter(dotNetEmailAdapter);
        dotNetEmailAdapter.setRowIndex(rowIndex);
        updateDotNetEmail();
    }

    private void configureRecyclerView() {
        // setIsolateViewTypes(true) gives each sub-adapter its own view-type space, so equal type
        // numbers in different section adapters do not share view holders.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        concatAdapter = new ConcatAdapter(config);
        // Initial order is quick links (stripe 1), plan (alternation 2), optional email and
        // support articles. Example: the email row is 2 + 1 = 3, and support then gets row 4, or 3
        // without email.
        concatAdapter.addAdapter(quickLinksAdapter);
        quickLinksAdapter.setStripe(concatAdapter.getAdapters().size());
        concatAdapter.addAdapter(currentInternetPlanAdapter);
        currentInternetPlanAdapter.setAlternationIndex(concatAdapter.getAdapters().size());
        if (viewModel.shouldShowDevices()) {
            if (viewModel.getDotNetEmails().isEmpty()) {
                analytics.trackPage("my_services|internet:provider_net_email_none_first60days");
            } else {
                analytics.trackPage("my_services|internet:provider_net_email_exists");
            }
            addDotNetEmailAdapter(concatAdapter.getAdapters().size() + 1);
        }
        concatAdapter.addAdapter(supportArticlesAdapter);
        supportArticlesAdapter.setRowIndex(concatAdapter.getAdapters().size());
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(concatAdapter);
        // Data is filled only after the ConcatAdapter is attached to the RecyclerView.
        updateQuickLinks();
        updateCurrentPlan();
        updateSupportArticles();
    }

    private void showByomLearnMoreDialog() {
        analytics.trackPage("my_services|internet:byom|modal|byom_network_learn_more");
        // Dialog 116 has one OK button, and its result only records that action.
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "MyServiceInternetFragment", 116,
                getString(R.string.title_byom_nwk_learn_more_modal), getString(R.string.msg_byom_nwk_learn_more_modal),
                getString(R.string.ok));
    }

    private void showWifiNetworkUnavailableDialog() {
        Resources resources;
        int messageId;
        // The page view and message depend on the model check. Dialog 108 offers the how-to link
        // as the first button, action 1001, and close as the second, action 1002.
        if (viewModel.getModemModelName().equalsIgnoreCase("C3510XZ")) {
            analytics.trackPage("my_services|internet:wifi_networks|exception|c3510xz_modem|modal|modem_does_not_support");
            resources = getResources();
            messageId = R.string.unsupported_modem_network_message;
        } else {
            analytics.trackPage("my_services|internet:wifi_networks|exception|info_unavailable|modal|where_to_find_change_wifi_info");
            resources = getResources();
            messageId = R.string.network_unavailable_message;
        }
        String message = resources.getString(messageId);
        DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "MyServiceInternetFragment", 108, "", message,
                getResources().getString(R.string.how_to_change_wifi_info),
                getResources().getString(R.string.close_camel));
    }

    public void openStsLink() {
        if (screen != null) {
            // Appends the view model's auth query to the fixed base URL before opening it.
            screen.shareContent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://dssr.provider.example/digicustcare/sts".concat(viewModel.buildAuthQuery()))),
                    getString(R.string.your_device_needs_web_browser));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The internet view model is scoped to the parent fragment and the main one to the
        // activity. Both must be set before createAdapters and before any listener runs.
        viewModel = new ViewModelProvider(requireParentFragment()).get(MyServiceViewModel.class);
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        mainViewModel = provider.get(MainViewModel.class);
        createAdapters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyServiceInternetExtBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the view hierarchy after it is destroyed. Code
        // that uses binding must run only between onCreateView and here.
        binding = null;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set first because the plan and equipment listeners navigate with it. The list is
        // configured before the observers so their callbacks find concatAdapter in place.
        navController = NavHostFragment.findNavController(this);
        configureRecyclerView();
        observeHomeEvents();
        observeSecureGroupEvents();
        observeInternetEvents();
        registerFragmentResultListener();
        // An empty WTN on the user account is only logged as a system error, and setup continues.
        if (mainViewModel.getUserAccount().getWtn().isEmpty()) {
            logSystemError(getResources().getString(R.string.wtn_empty), getPageName());
        }
        mainViewModel.checkUpgradeEligibility();
    }

    public void openSamLink() {
        if (screen != null) {
            // Appends the view model's phone number query to the fixed base URL before opening it.
            screen.shareContent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://dssr.provider.example/digicustcare/sam".concat(viewModel.buildPhoneNumberQuery()))),
                    getString(R.string.your_device_needs_web_browser));
        }
    }
}
