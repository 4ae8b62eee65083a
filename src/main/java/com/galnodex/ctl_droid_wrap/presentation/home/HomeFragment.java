/*
 * Renders the home screen as a single RecyclerView backed by a ConcatAdapter. The adapter stacks a
 * header holding the global message, quick links, an early-life order section for early-life
 * profiles, and an appointment-messages section when that feature is enabled. onCreate obtains the
 * view models, builds the adapters and wires the biometric manager. onViewCreated then assembles
 * the adapter chain, subscribes to view-model LiveData and to fragment results under
 * MODAL_REQUEST_KEY, and may show a biometric prompt. Most click handlers record an analytics
 * action, then open a browser intent through the host, navigate, or ask MainViewModel for a
 * change-due-date response that comes back through an observer.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import app.databinding.HomeFragmentBinding;

import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.PairHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppointmentMessagesAdapter;
import app.adapter.BeltaRoHomeAdapter;
import app.adapter.HeaderAdapter;
import app.adapter.QuickLinksAdapter;
import app.adapter.QuickLinksMenuAdapter;
import app.banner.BannerItem;
import app.base.ScreenController;
import app.dialog.ConfirmationDialogFragment;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.network.api.CallStatus;
import app.prefs.PrefsStore;
import app.ui.ErrorHolder;
import app.ui.Outcome;
import analytics.AnalyticsTracker;
import common.Resource;
import outage.OutageResult;
import app.helpers.BrowserLauncher;
import app.helpers.NavigationHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.TechnicianInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinks;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.BeltaRoHome;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Header;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeEvent;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.fragments.PayBillBase;
import com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.OverViewViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;
import com.galnodex.ctl_droid_wrap.utils.biometrics.BiometricPromptDialog;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManagerImpl;

/**
 * The host activity is expected to implement ScreenController and HomeNavigationListener. Each use
 * of hostCallbacks and footerCallbacks is null-guarded, because onAttach swallows a failed cast
 * and leaves them unset.
 */
public class HomeFragment extends HomeHiltFragment<OverViewViewModel> implements
        HomeAlertFragment.AlertListener, QuickLinksMenuAdapter.QuickLinksMenuListener{

    /**
     * Every page and action name sent here is prefixed with getPageName(), so changing that method
     * renames all of this screen's events.
     */
    AnalyticsTracker analyticsTracker;
    /**
     * Set in onViewCreated from the nav host. Only the appointment-details click uses it.
     */
    NavController navController;
    private OverViewViewModel overviewViewModel;
    private MainViewModel mainViewModel;
    private HomeFragmentBinding binding;
    private ConcatAdapter concatAdapter;
    private HeaderAdapter headerAdapter;
    private QuickLinksAdapter quickLinksAdapter;
    private BeltaRoHomeAdapter beltaRoAdapter;
    private AppointmentMessagesAdapter techAdapter;
    /**
     * Comes from OverViewViewModel and is shared with ClBiometricManagerImpl. Its availability,
     * dismissed, enabled and authenticated flags drive every prompt decision in this class.
     */
    ClBiometricManager.StatusCallback biometricState;
    /**
     * Both of these are the attaching context cast in onAttach. They stay null when the context
     * does not implement the interface.
     */
    private ScreenController hostCallbacks;
    private HomeNavigationListener footerCallbacks;

    private ClBiometricManager biometricManager;

    /**
     * Starts at -2 and is replaced in onCreate with MainViewModel's stored value. While it still
     * equals -2, triggerRefresh returns without doing anything.
     */
    int lastPromptState = -2;
    /**
     * Every dialog this fragment shows, and its single result listener, use this key. The integer
     * identifier inside the result bundle tells the dialogs apart.
     */
    private static final String MODAL_REQUEST_KEY = "HomeFragment";
    /**
     * Reset to false in each onViewCreated. While it is false, checkBiometricOnResume ends with a
     * triggerRefresh call.
     */
    private boolean skipResumeCheck;

    /**
     * The early-life adapter is created only for the two early-life profile types, and
     * rebuildAdapters adds it under the same test. refreshTechInstall returns early while it is
     * null. techAdapter is not created here; rebuildAdapters recreates it on each call.
     */
    private void createAdapters() {
        ProfileType profileType = overviewViewModel.getProfileType();
        headerAdapter = new HeaderAdapter(getChildFragmentManager(),
                getLifecycle(), Header.DIFF_CALLBACK, headerListener,0);
        quickLinksAdapter = new QuickLinksAdapter(this, QuickLinks.DIFF_CALLBACK);
        if(profileType == ProfileType.EARLY_LIFE_POSTPAID || profileType == ProfileType.EARLY_LIFE_PREPAID){
            beltaRoAdapter = new BeltaRoHomeAdapter(beltaRoListener);
        }
    }

    /**
     * Two flags select one of three names. For example, isBeltaRo true with hasByom false gives
     * "home:early_life_non-byom". A non-early-life profile always gives "home".
     */
    public String getPageName() {
        if (overviewViewModel.isBeltaRo()) {
            if (overviewViewModel.hasByom()) {
                return "home:early_life_byom";
            } else {
                return "home:early_life_non-byom";
            }
        }
        return "home";
    }

    /**
     * Maps the home item's techInstallIdentifiers code to a page name of the form page-name plus a
     * pipe plus a suffix. For example, page "home" with code 3 yields
     * "home|day_of_appointment:not_past_window". A null item, or a code outside 1 to 7, returns
     * the empty string, and refreshTechInstall treats that as nothing to track. Codes 1 and 5
     * choose the web or chat reschedule suffix by isC2e.
     */
    private String getTechAppointmentIdentifier(com.galnodex.ctl_droid_wrap.model.uiModel.home.BeltaRoHome home) {
            String techAppointmentIdentifier = "";
            String source = getPageName();
            if(home == null) return techAppointmentIdentifier;

            switch(home.techInstallIdentifiers){
                case 1:
                    if(home.isC2e) {
                        techAppointmentIdentifier = source+"|before_appointment_day:reschedule_via_web";
                    }else{
                        techAppointmentIdentifier = source + "|before_appointment_day:reschedule_via_chat";
                    }
                    break;
                case 3:
                    techAppointmentIdentifier = source+"|day_of_appointment:not_past_window";
                    break;
                case 2:
                case 4:
                case 7:
                    techAppointmentIdentifier = source+"|day_of_appointment:is_past_window";
                    break;
                case 6:
                    techAppointmentIdentifier = source+"|day_of_appointment:appt_time_unknown";
                    break;
                // Code 5 tracks the before-appointment name at once, then returns the day-of
                // not-past-window name for the caller to track. One refresh therefore records two
                // page events.
                case 5:
                    if(home.isC2e) {
                        techAppointmentIdentifier = source+"|before_appointment_day:reschedule_via_web";
                    }else{
                        techAppointmentIdentifier = source + "|before_appointment_day:reschedule_via_chat";
                    }
                    analyticsTracker.trackPage(techAppointmentIdentifier);
                    techAppointmentIdentifier = source+"|day_of_appointment:not_past_window";
                    break;
                default:
            }
        return techAppointmentIdentifier;
    }

    /**
     * onGlobalMessageAction tracks the click with the view model's action label, then opens ctaUrl
     * in a browser through the host. Without a host, only the tracking happens.
     * onAlertPageSelected does nothing.
     */
    private final HeaderAdapter.HeaderListener headerListener = new HeaderAdapter.HeaderListener() {
        @Override
        public void onGlobalMessageAction(String ctaUrl, String ctaText) {
            analyticsTracker.trackAction(getPageName(),
                    getPageName() + ":psa_message|link|"+overviewViewModel.getGlobalMessageActionLabel());
            if (hostCallbacks != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl));
                hostCallbacks.shareContent(intent,
                        getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onAlertPageSelected(int text) {
        }
    };

    /**
     * Receives the pair carried by an Outcome.Empty change-due-date response. When first is true
     * and second is non-null, second is placed in the shop login URL, but only if the order count
     * is 1 or 2; otherwise urlString stays empty. A null pair, a null second or a false first
     * selects the fixed redirect URL instead. The order count is set by the reschedule and
     * start-date clicks before the request is made.
     */
    private void openChangeDueDate(PairHolder<Boolean, String> dueDatePair){
        String urlString = "";
        if(dueDatePair != null &&
                dueDatePair.second != null &&
                dueDatePair.first){
            int action = overviewViewModel.getOrderCount();
            if(action == 1 || action == 2){
                urlString = "https://shop.provider.example/ec/login?encryptedusername="+
                        dueDatePair.second+
                        "&flow=changeDueDate&source=consmobile";
            }
        }else{
            urlString = "https://eam.provider.example/eam/redirectEntry.do?target=changeDueDate&source=consmobile";
        }
        if(hostCallbacks != null) {
            hostCallbacks.shareContent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)),
                    getString(R.string.your_device_needs_web_browser)
            );
        }
    }

    /**
     * Resets the API status to NOT_INVOKED and shows the list built for INTERMEDIATE status, so
     * the section changes immediately before fetchAppointmentMessages runs. techAdapter is
     * non-null here, because this listener is only passed to the techAdapter created in
     * rebuildAdapters.
     */
    private final AppointmentMessagesAdapter.OnRefreshListener techListener =
            new AppointmentMessagesAdapter.OnRefreshListener() {
        @Override
        public void onRefresh() {
            analyticsTracker.trackAction(getPageName(),
                    getPageName() + ":appointment_messages|icon|refresh");
            mainViewModel.updateAppointmentMessageApiStatus(CallStatus.NOT_INVOKED);
            techAdapter.submitList(overviewViewModel.buildAppointmentMessages(CallStatus.INTERMEDIATE));
            mainViewModel.fetchAppointmentMessages();
        }
    };

    /**
     * Handlers for the early-life order section. Each one records an analytics action before
     * acting.
     */
    private final BeltaRoHomeAdapter.BeltaRoHomeListener beltaRoListener =
            new BeltaRoHomeAdapter.BeltaRoHomeListener() {
            // A C2e item sets order count 2 and then requests the due-date change. The count must
            // be set first, because openChangeDueDate reads it when the response arrives. Any
            // other item opens the chat help page instead.
            @Override
            public void onRescheduleClick(BeltaRoHome currentItem) {
                if(currentItem == null) return;
                if(currentItem.isC2e) {
                    analyticsTracker.trackAction(getPageName(),
                            getPageName() + ":schedule_details|button|reschedule_appointment");
                    overviewViewModel.setOrderCount(2);
                    mainViewModel.requestChangeDueDate();
                }else{
                    analyticsTracker.trackAction(getPageName(), getPageName()+
                            ":schedule_details|button|chat_to_reschedule");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/help/chat.html"));
                    if (hostCallbacks != null) {
                        hostCallbacks.shareContent(intent,
                                getString(R.string.your_device_needs_web_browser));
                    }
                }
            }

            // When a tracking number is present, it is appended to the carrier's tracking URL.
            // Otherwise a fixed query value is used. currentItem is read without a null check.
            @Override
            public void onTrackShipmentClick(BeltaRoHome currentItem) {
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":schedule_details|button|track_shipment");
                //maybe no tracking number
                if(!TextUtils.isEmpty(currentItem.trackingNumber)) {
                    String url = "https://www.ups.com/track?loc=en_US&tracknum=" + currentItem.trackingNumber;
                    if (hostCallbacks != null) {
                        hostCallbacks.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                getString(R.string.your_device_needs_web_browser));
                    }
                } else {
                    String url = "https://www.ups.com/track?loc=en_US&tracknum=%02%03";
                    if (hostCallbacks != null) {
                        hostCallbacks.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                getString(R.string.your_device_needs_web_browser));
                    }
                }
            }

            // hasBYOM selects the self-install help page or the modem return page, each with its
            // own action name. The URL opens only when a host is attached.
            @Override
            public void onModemDeliveryClick(BeltaRoHome currentItem) {
                String url;
                if(currentItem.hasBYOM){
                        analyticsTracker.trackAction(getPageName(),
                                getPageName()+":schedule_details|link|what_to_expect_when_installing_a_modem_you_already_have");
                        url = "https://www.provider.example/home/help/internet/modems-and-routers/third-party-modem-support-and-settings/self-install-your-own-modem.html";
                }else{
                    analyticsTracker.trackAction(getPageName(),
                            getPageName()+":schedule_details|link|get_free_return_shipping_label");
                    url = "https://www.provider.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html?rid=my_app";
                }

                if(hostCallbacks != null){
                    hostCallbacks.shareContent(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            getString(R.string.your_device_needs_web_browser)
                    );
                }
            }

            // Builds a TechnicianInfo from the view model and the item's time window and zone, and
            // stores it in PrefsStore under "tech-location". Only then does it navigate to the
            // technician-location destination.
            @Override
            public void onAppointmentDetailsClick(BeltaRoHome currentItem) {
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+ ":schedule_details|button|view_technicians_location");
                TechnicianInfo techInfo = new TechnicianInfo();
                ProfileType profileType = overviewViewModel.getProfileType();
                techInfo.setProfileType(profileType);
                techInfo.setByom(overviewViewModel.hasByom());
                techInfo.setStartTime(currentItem.estimatedStartTime);
                techInfo.setFinishTime(currentItem.estimatedFinishTime);
                techInfo.setTimeZone(currentItem.timeZone);
                techInfo.setTechnicianId(overviewViewModel.getVendorId());
                PrefsStore.getInstance().put("tech-location", techInfo);
                NavigationHelper.navigate(navController,
                        new ActionOnlyNavDirections(R.id.action_HomeFragment_to_techLocation));
            }

            // Switches the footer to the services tab, the same effect as the
            // view-ordered-services quick link.
            @Override
            public void onOrderDetailsClick(BeltaRoHome currentItem) {
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+ ":order_overview|button|view_ordered_services");
                if(footerCallbacks != null){
                    footerCallbacks.showPage(R.id.footer_my_services);
                }
            }

            // Order count 1 marks a start-date change, as opposed to 2 for an appointment
            // reschedule. openChangeDueDate later accepts either value for the login URL.
            @Override
            public void onServiceActivationClick(BeltaRoHome currentItem) {
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+ ":schedule_details|button|change_start_date");
                overviewViewModel.setOrderCount(1);
                mainViewModel.requestChangeDueDate();
            }

            // The past-window link always goes to the chat help page, whatever the item holds.
            @Override
            public void onRescheduleWindowClick(BeltaRoHome currentItem) {
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":info_message_box_appointment_past_window|link|chat_to_reschedule");
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.provider.example/home/help/chat.html"));
                if (hostCallbacks != null) {
                    hostCallbacks.shareContent(intent,
                            getString(R.string.your_device_needs_web_browser));
                }
            }

            // Tracks the confirmation modal page, then chooses the description text by
            // isTechInstall. It shows a two-button dialog with identifier 110, whose result is
            // handled in handleModalResult: 1001 confirms the cancellation and 1002 keeps the
            // order.
            @Override
            public void onCancelOrderClick(BeltaRoHome currentItem) {
                String subText = "";
                analyticsTracker.trackPage(getPageName()+
                        "|modal|confirmation|cancel_order");
                if(currentItem.isTechInstall){
                    analyticsTracker.trackAction(getPageName(),
                            getPageName()+":tech_install|link|cancel_order");
                    subText = getResources()
                            .getString(R.string.early_life_tech_install_order_cancel_description);
                }else{
                    analyticsTracker.trackAction(getPageName(),
                            getPageName()+":self_install|link|cancel_order");
                    subText= getResources()
                            .getString(R.string.early_life_self_install_order_cancel_description);
                }
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        MODAL_REQUEST_KEY,
                        110,
                        getResources().getString(R.string.cancel_order_for_new_service),
                        subText ,
                        getResources().getString(R.string.yes_cancel_order),
                        getResources().getString(R.string.keep_order)
                );
            }
        };

    /**
     * Registered as a field initializer, because AndroidX only accepts registration before the
     * fragment reaches the started state. Only RESULT_OK results carrying the post-paid
     * payment-type extra are acted on. A session-expiry payment result also asks the host to
     * retry. Every accepted result then rebuilds the adapters.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getStringExtra(
                                getString(R.string.nav_arg_payment_type_post_paid)) != null) {
                            String paymentResult = data
                                    .getStringExtra(getString(
                                            R.string.nav_arg_payment_result));
                            if(paymentResult != null &&
                                    paymentResult.equals(
                                            getString(R.string.payment_result_session_expiry))) {
                                if (hostCallbacks != null)
                                    hostCallbacks.retry();
                            }
                            rebuildAdapters();
                        }
                    }
                }
            });



    /**
     * Builds a fresh ConcatAdapter on each call, with isolated view types so that child adapters'
     * view-type ids cannot collide. The sections are added in order: header, quick links,
     * early-life (for early-life profiles), then appointment messages (when enabled). Called from
     * onViewCreated, after an accepted payment result, and after a successful cancellation.
     */
    private void rebuildAdapters(){
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();
        ProfileType profileType = overviewViewModel.getProfileType();
        concatAdapter = new ConcatAdapter(config, headerAdapter, quickLinksAdapter);
        if(profileType == ProfileType.EARLY_LIFE_POSTPAID ||
                profileType == ProfileType.EARLY_LIFE_PREPAID){
            concatAdapter.addAdapter(beltaRoAdapter);
        }
        if(mainViewModel.isAppointmentMessagesEnabled()){
            techAdapter = new AppointmentMessagesAdapter(techListener);
            techAdapter
                    .setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            concatAdapter.addAdapter(techAdapter);
            // The color index is the number of adapters once this one is added. For example,
            // header, quick links, early-life and messages give 4; without early-life the result
            // is 3.
            techAdapter.setColorIndex(concatAdapter.getAdapters().size());
            refreshAppointmentMessages();
        }
        // The adapter is attached before the refresh calls, so each section receives its data on
        // the adapter that is now displayed.
        binding.recyclerView.setAdapter(concatAdapter);
        refreshPsaMessage();
        refreshQuickLinks();
        refreshTechInstall();
    }


    /**
     * Records the PSA page only when the header has the global message enabled and the message is
     * non-empty. The header is submitted in every case.
     */
    private void refreshPsaMessage(){
        if(headerAdapter != null){
            if(overviewViewModel.buildHeader().isGlobalMessageEnabled &&
                    !overviewViewModel.buildHeader().globalMessage.isEmpty()){
                analyticsTracker.trackPage(getPageName()+":psa_message");

            }
            headerAdapter.submitHeader(overviewViewModel.buildHeader());
        }
    }

    /**
     * Records the menu page, then one prepaid or postpaid event, where any profile other than
     * EARLY_LIFE_PREPAID counts as postpaid. It also records one tech-install or self-install
     * event, where a missing product counts as self-install. Finally it submits the built links.
     */
    private void refreshQuickLinks(){
        if(quickLinksAdapter != null){
            analyticsTracker.trackPage(getPageName()+":quick_links_menu");
            if(overviewViewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
                analyticsTracker.trackPage(getPageName() + ":quick_links_menu|prepaid_chips");
            }else{
                analyticsTracker.trackPage(getPageName() + ":quick_links_menu|postpaid_chips");
            }
            if(overviewViewModel.getBeltaRoProduct() != null && overviewViewModel.getBeltaRoProduct().isTechInstall()) {
                analyticsTracker.trackPage(getPageName() + ":quick_links_menu|tech_install_chips");
            }else{
                analyticsTracker.trackPage(getPageName() + ":quick_links_menu|self-install_chips");
            }
            quickLinksAdapter.submitQuickLinks(overviewViewModel.buildQuickLinks());
        }
    }

    /**
     * Does nothing for non-early-life profiles. Tech-install items are tracked through
     * getTechAppointmentIdentifier, skipping an empty result. The item's list is submitted either
     * way.
     */
    private void refreshTechInstall(){
        if(beltaRoAdapter == null){
            return;
        }
        com.galnodex.ctl_droid_wrap.model.uiModel.home.BeltaRoHome beltaRoHome = overviewViewModel
                .buildBeltaRoHome();
        if(beltaRoHome.isTechInstall) {
            String analiticString = getTechAppointmentIdentifier(beltaRoHome);
            if(!analiticString.isEmpty()){
                analyticsTracker.trackPage(analiticString);
            }
        }
        beltaRoAdapter.submitList(beltaRoHome.mList);
    }

    /**
     * Has no effect until rebuildAdapters has created techAdapter. It tracks whether the view
     * model holds any messages, then submits the list built for MainViewModel's current API
     * status.
     */
    private void refreshAppointmentMessages(){
        if(techAdapter != null){
            if(overviewViewModel.getAppointmentMessages().isEmpty()) {
                analyticsTracker.trackPage(getPageName() +
                        ":appointment_messages:rendered_no_messages");
            }else{
                analyticsTracker.trackPage(getPageName() +
                        ":appointment_messages:rendered_with_messages");
            }
            techAdapter.submitList(overviewViewModel.buildAppointmentMessages(mainViewModel.getAppointmentMessageApiStatus()));
        }
    }

    /**
     * Prompts only when the activity-scoped flag is unset, biometrics are reported unavailable,
     * and the status is -1 or 1. The flag is set afterwards whether or not a prompt was shown.
     * Later view recreations in the same activity therefore never prompt from here.
     */
    private void maybePromptBiometric(){
        int promptState = biometricState.getStatus();
        if(!mainViewModel.isBiometricPromptShown() &&
                !biometricState.isAvailable() &&
                (promptState == -1 || promptState == 1)){
                promptBiometric();
        }
        mainViewModel.setBiometricPromptShown(true);
    }

    /**
     * Dispatches on the string resource id of the menu entry's name, and ignores unknown ids. The
     * payment-method item launches through resultLauncher, so its result returns to that callback.
     * The two reschedule items set the order count, 2 or 1, exactly as the early-life handlers do.
     */
    @Override
    public void onMenuItemClick(QuickLinksMenu menuItem) {

        if(menuItem == null){
            return;
        }
        CustomMenuEnum menu = menuItem.customMenuEnum;
        if(menu == null) return;
        int menuItemClicked = menu.getMName();
        switch (menuItemClicked) {
            case R.string.menu_update_payment_method:
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":quick_links_menu|pre-paid|button|update_payment_method");
                resultLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                        "home",
                        getString(R.string.payment_type_manage_payment_method )));
                break;

            case R.string.menu_view_order_services:
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":quick_links_menu|button|view_ordered_services");
                if(footerCallbacks != null){
                    footerCallbacks.showPage(R.id.footer_my_services);
                }
                break;
            case R.string.menu_reschedule_appointment:
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":quick_links_menu|tech_install|button|reschedule_appointment");
                overviewViewModel.setOrderCount(2);
                mainViewModel.requestChangeDueDate();
                break;

            case R.string.menu_reschedule_start_date:
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":quick_links_menu|self-install|button|reschedule_start_date");
                overviewViewModel.setOrderCount(1);
                mainViewModel.requestChangeDueDate();
                break;

            case R.string.menu_change_password:
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":quick_links_menu|button|change_password");
                DialogLauncher.showUpdatePasswordDialog(
                        getParentFragmentManager(),
                        DialogType.PASSWORD,
                        MODAL_REQUEST_KEY,
                        113
                );
                break;

            case R.string.menu_chat_with_agent:
                analyticsTracker.trackAction(getPageName(),
                        getPageName()+":quick_links_menu|button|chat_with_agent");
                BrowserLauncher.openUrl(requireContext(),
                        "https://www.provider.example/home/help/chat.html");
                break;
        }
    }

    @Override
    public void onPrimaryAction(BannerItem menuItem) {}

    @Override
    public void onSecondaryAction(BannerItem item) {
    }

    /**
     * Both casts share one try block. If the first cast fails, neither field is set. If only the
     * second fails, hostCallbacks is kept and footerCallbacks stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            hostCallbacks = (ScreenController) context;
            footerCallbacks = (HomeNavigationListener) context;
        }catch(Exception e){
        }
    }

    /**
     * MainViewModel is scoped to the activity, so its flags outlive this fragment;
     * OverViewViewModel is scoped to the fragment. createAdapters needs the profile type, so it
     * runs after both view models exist. biometricState must be fetched before the manager is
     * built around it, and the manager then follows this fragment's lifecycle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Set up ViewModels and the callbacks they need
        overviewViewModel = new ViewModelProvider(this).get(OverViewViewModel.class);
        createAdapters();
        lastPromptState = mainViewModel.getLastPromptState();
        biometricState = overviewViewModel.getListener();
        biometricManager = new ClBiometricManagerImpl(HomeFragment.this, biometricState);
        getLifecycle().addObserver(biometricManager);
    }

    /**
     * Inflates without attaching to the container, as fragments require. The binding is replaced
     * on each view creation.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs the biometric check on every resume, including the first one after onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkBiometricOnResume();
    }

    /**
     * The adapters are built before any observer is attached, so observer callbacks that refresh
     * sections find their adapters in place. The outcome observer is attached before
     * maybePromptBiometric, so any result of that prompt is received. Appointment messages are
     * fetched only when the feature is enabled and MainViewModel reports that a fetch is needed.
     */
    @Override
    public void onViewCreated( @NonNull View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skipResumeCheck = false;
        navController = NavHostFragment.findNavController(HomeFragment.this);
        analyticsTracker.trackPage(getPageName());
        if(overviewViewModel.isEligibleToCancelOrder()) {
            analyticsTracker.trackPage(getPageName()+"|eligible_to_cancel_order");
        }
        // when preparing adapters.. need to know the profile type first.
        rebuildAdapters();
        observeCancelOrderState();
        registerModalListener();
        observeViewModels();
        observeBiometricOutcome();
        maybePromptBiometric();
        if(mainViewModel.isAppointmentMessagesEnabled() && mainViewModel.shouldFetchAppointmentMessages()){
            mainViewModel.fetchAppointmentMessages();
        }
    }

    /**
     * Bound to the view lifecycle, so each new view subscribes again and stops observing when that
     * view is destroyed.
     */
    private void observeCancelOrderState(){
        overviewViewModel
                .getUiState()
                .observe(getViewLifecycleOwner(),this::handleCancelOrderState);
    }

    /**
     * Bound to the view lifecycle as well, and feeds handleBiometricOutcome.
     */
    private void observeBiometricOutcome(){
        biometricManager.getAuthResult().observe(
                getViewLifecycleOwner(),
                this::handleBiometricOutcome
        );
    }

    /**
     * A null outcome is ignored. Value 1 marks the user as authenticated, and values 2 and 3 mark
     * them as not authenticated; all three clear the refreshing flag. Any other non-null value
     * changes neither flag. triggerRefresh runs for every non-null value. For example, 2 clears
     * refreshing and authentication, then refreshes unless lastPromptState is -2 or the
     * quick-links flag is set.
     */
    private void handleBiometricOutcome(Resource<Integer> outcomeResource){
        Integer outcome = outcomeResource.getData();
        if(outcome == null) return;
        int value = outcome;
        if(value == 1){
            overviewViewModel.setRefreshing(false);
            biometricState.setAuthenticated(true);
        }
        if(value == 2){
            overviewViewModel.setRefreshing(false);
            biometricState.setAuthenticated(false);
        }
        if(value == 3){
            overviewViewModel.setRefreshing(false);
            biometricState.setAuthenticated(false);
        }
        triggerRefresh();
    }

    /**
     * The second observer drives the change-due-date flow. Outcome.Empty carries the pair for
     * openChangeDueDate, and the unchecked cast assumes its value is a PairHolder of Boolean and
     * String. Outcome.Success refreshes appointment messages. A null or other outcome fails both
     * instanceof tests and is ignored.
     */
    @SuppressWarnings("unchecked")
    public void observeViewModels() {
        mainViewModel
                .getHomeEvents()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<HomeEvent>() {
                            @Override
                            public void onChanged(HomeEvent event) {
                                if (event instanceof HomeEvent.PayloadEvent) {
                                    OutageResult payload = ((HomeEvent.PayloadEvent) event).getPayload();
                                    if (payload != null && payload.getCode() != null) {
                                        payload
                                                .getCode()
                                                .equalsIgnoreCase("HSI_OUTAGE_DATA_NOT_SAME_AS_LOCAL");
                                    }
                                }
                            }
                        });

        mainViewModel
                .getChangeDueDateResponse()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<Resource<Outcome>>() {
                            @Override
                            public void onChanged(
                                    Resource<Outcome> outcomeResource) {
                                Outcome raw = outcomeResource.getData();
                                if (raw instanceof Outcome.Empty) {
                                    PairHolder<Boolean, String> dueDatePair = (PairHolder<Boolean, String>) ((Outcome.Empty) raw).value;
                                    openChangeDueDate(dueDatePair);

                                } else if (raw instanceof Outcome.Success) {
                                    refreshAppointmentMessages();
                                }
                            }
                        });
    }

    /**
     * The manager chooses the dialog from availability and the overview placement. NONE shows
     * nothing. Any other type sets refreshing, which blocks triggerRefresh until handleAction or
     * handleBiometricOutcome clears it. Identifier 105 routes the dialog's result to the biometric
     * branch.
     */
    public void promptBiometric(){
        BiometricPromptDialog.DialogType dialogToShow =
                biometricManager
                        .getDialogType(
                                biometricState.isAvailable(),
                                ClBiometricManagerImpl.Placement.OVERVIEW
                        );
        if(dialogToShow != BiometricPromptDialog.DialogType.NONE){
            overviewViewModel.setRefreshing(true);
            DialogLauncher.showBiometricsDialog(
                    getParentFragmentManager(),
                    MODAL_REQUEST_KEY,
                    105,
                    dialogToShow);
        }
    }

    /**
     * Registered against this fragment as lifecycle owner, with the parent fragment manager, which
     * is also where every dialog here is shown. A later registration under the same key replaces
     * the earlier one.
     */
    private void registerModalListener(){
        getParentFragmentManager()
                .setFragmentResultListener(
                        MODAL_REQUEST_KEY,
                        this,
                        (requestKey, result) -> handleModalResult(requestKey, result)
                );
    }

    /**
     * The identifier selects the dialog. For 105, the positive button is mapped to 7 and any other
     * button value passes through unchanged; a positive tap thus reaches handleAction(7) and then
     * onError(0). For 109, 1002 opens chat and any other value is tracked as close. For 110, 1001
     * starts loadOrderStatus, 1002 only tracks, and other values do nothing.
     */
    private void handleModalResult(String  requestKey, Bundle result){
        final int identity = result.getInt("identifier-key");
        int actionClicked = result.getInt("action-type",0);
        switch (identity) {
            case 105:
                final int buttonType = result.getInt("action-type");
                final int action = (buttonType == ConfirmationDialogFragment.ACTION_POSITIVE)
                        ? 7 : buttonType;
                handleAction(action);
                break;
            case 109:
                if(actionClicked == 1002){
                    analyticsTracker.trackAction(getPageName(), getPageName()+"|button|chat_with_us");
                    BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/chat.html");
                }else{
                    analyticsTracker.trackAction(getPageName(), getPageName()+"|button|close");
                }
                break;
            case 110:
                if(actionClicked == 1001){
                    analyticsTracker.trackAction(getPageName()+"|modal|confirmation|cancel_order", getPageName()+
                            "|modal|confirmation|cancel_order|button|yes_cancel_order");
                    overviewViewModel.loadOrderStatus();
                }else if(actionClicked == 1002){
                    analyticsTracker.trackAction(getPageName()+"|modal|confirmation|cancel_order", getPageName()+
                            "|modal|confirmation|cancel_order|link|keep_order");
                }
                break;
        }
    }

    /**
     * Codes 1 and 2 report error 1, and codes 3 and 7 report error 0; these four then clear
     * refreshing and call triggerRefresh. Code 4 shows a follow-up dialog under identifier 105, so
     * its result comes back through here, and refreshing stays set. Code 5 marks the state enabled
     * before opening security settings; checkBiometricOnResume resets that flag on return. Code 6
     * starts authentication. Any other code returns without a refresh.
     */
    private void handleAction( int action) {
        switch (action) {
            case 1:
            case 2:
                biometricState.onError(1);
                break;
            case 3:
            case 7:
                biometricState.onError(0);
                break;
            case 4:
                overviewViewModel.setRefreshing(true);
                DialogLauncher.showPromptDialog(
                        getParentFragmentManager(),
                        MODAL_REQUEST_KEY,
                        105,
                        getString(R.string.got_it_with_exclaimation),
                        getString(R.string.change_mind_turn_on_in_settins),
                        getString(R.string.ok),
                        null,
                        false
                );
                return;
            case 5:
                biometricState.setEnabled(true);
                Intent intent =
                        AppUtils.createSecuritySettingsIntent();
                requireActivity().startActivity(intent);
                return;
            case 6:
                beginBiometricSetup();
                return;
            default:
                return;
        }
        overviewViewModel.setRefreshing(false);
        triggerRefresh();
    }

    /**
     * refreshing is set before authenticate, so triggerRefresh waits until handleBiometricOutcome
     * clears it for outcome 1, 2 or 3.
     */
    private void beginBiometricSetup() {
        overviewViewModel.setRefreshing(true);
        biometricManager.authenticate();
    }

    /**
     * When the state reports dismissed, the manager authenticates directly if it can, and
     * otherwise shows the prompt dialog. enabled is then always reset to false, which ends the
     * settings round trip started by handleAction code 5. A refresh follows unless skipResumeCheck
     * is set.
     */
    void checkBiometricOnResume() {
        if (biometricState.isDismissed()) {
            if (
                    biometricManager.canAuthenticate()
            ) {
                beginBiometricSetup();
            } else {
                promptBiometric();
            }
        }
        biometricState.setEnabled(false);

        if(!skipResumeCheck){
            triggerRefresh();
        }
    }

    /**
     * Returns early while lastPromptState is -2, while a biometric dialog or authentication holds
     * refreshing, or once the quick-links flag is set. The flag is set before the host call, so
     * repeated triggers return early while it stays set.
     */
    private void triggerRefresh() {
        if ((lastPromptState == -2
                || overviewViewModel.isRefreshing()
                || overviewViewModel.isQuickLinksFlag())
        ) {
            return;
        }
        overviewViewModel.setQuickLinksFlag(true);
        if (hostCallbacks != null) {
            hostCallbacks.showError(0);
        }
    }

    /**
     * Only PayBillArgs data is acted on. The loading indicator follows isVisible first. A cause is
     * then mapped to a host action: ResponseFailureException retries, ResponseIoException
     * refreshes, and anything else hides loading. Position 5 shows the cancelled snackbar and
     * rebuilds the adapters. Position 6 hides loading. Any other position only applies the loading
     * and cause handling.
     */
    private void handleCancelOrderState(Resource<PayBillBase> outcomeResource){
        ErrorHolder raw = outcomeResource.getData();
        if(raw == null) return;

        if(raw instanceof PayBillBase.PayBillArgs){
            PayBillBase.PayBillArgs cancelOrderArgs = (PayBillBase.PayBillArgs) raw;
            if(hostCallbacks != null) {
                hostCallbacks.setLoading(cancelOrderArgs.isVisible);
            }
            Throwable throwable = raw.cause;
            if (throwable != null){
                if(hostCallbacks != null) {
                    if(throwable instanceof ResponseFailureException){
                        hostCallbacks.retry();
                    }else if (throwable instanceof ResponseIoException ){
                        hostCallbacks.refresh();
                    }else {
                        hostCallbacks.hideLoading();
                    }

                }
            }
            switch (cancelOrderArgs.position){
                case 5:
                    analyticsTracker.trackPage(getPageName()+"home|cancel_order|success");
                    SnackBarData resultItem = new SnackBarData(true,
                            getResources().getString(R.string.header_order_status_cancelled));
                    if(hostCallbacks!=null)
                        hostCallbacks.showSnackBar(resultItem);
                    rebuildAdapters();
                    break;
                case 6:
                    analyticsTracker.trackPage(getPageName()+"home|cancel_order|failure");
                    if(hostCallbacks != null){
                        hostCallbacks.hideLoading();
                    }
                    break;
            }
        }
    }

}
