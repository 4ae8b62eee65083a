/*
 * Drives a waiting screen that looks up the user's modem, shows a looping loading animation, and
 * turns each outcome into navigation, a dialog or an analytics event. The view model sends coded
 * events and view states through LiveData; handleViewModelResult and onViewStateChanged react to
 * them, and often call the view model again to retry, reset or start the EULA. Dialog choices
 * return through fragment result listeners into onPromptDialogResult and onIdentifierResult, which
 * pick the next screen by identifier and action codes. A Wi-Fi helper and a permission launcher
 * take part in a QR-code based Wi-Fi connection, and the helper's connection state feeds
 * onWifiStateChanged. The view model's progressShown flag is set whenever a dialog is shown and
 * cleared when one is answered, so other paths can avoid stacking a second dialog.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;

import app.base.ScreenController;
import network.NetworkConnectivity;
import app.databinding.InterstitialHelpBindingBase;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import permission.PermissionLauncher;
import permission.PermissionRequester;
import permission.PermissionResult;
import common.Resource;
import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.ResourceReader;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.ErrorDialogContent;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.ModemQRCode;
import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class BelreNiaInterstitial1Fragment extends HiltBaseFragment<BelreNiaInterstitial1ViewModel> {

     /**
      * Simple class name, filled in by the constructor and passed to the logger.
      */
     String fragmentName;
     TextBuilder logger;
     public static final String TAG = BelreNiaInterstitial1Fragment.class.getSimpleName();
    /**
     * Host activity seen as a ScreenController; stays null when the host does not implement it,
     * and the navigation and link helpers then do nothing.
     */
    private ScreenController activityCallbacks;

    private ImageView loadingBar;
    /**
     * Frame animation taken from loadingBar's background in setupLoadingView; it is started and
     * stopped by lifecycle callbacks and by view states.
     */
    private AnimationDrawable loadingAnimation;
    NavController navController;
    /**
     * Defaults to true when no arguments are passed; otherwise read from the "manualEntry"
     * argument, and sent with every modem lookup.
     */
    private boolean manualEntry = true;
    /**
     * Starts as "yes" and is sent with every lookup; onViewCreated uses its current value as the
     * argument key and replaces it with the string found under that key.
     */
    private String entryTypeKey = "yes";

    InterstitialHelpBindingBase binding;
    @Inject NetworkConnectivity networkAvailability;
    @Inject AnalyticsTracker analytics;
    /**
     * Built in setupLoadingView because it needs a context; showErrorDialog relies on it, so no
     * error dialog can be shown before the view is set up.
     */
    ErrorDialogContentBuilder errorContentBuilder;
    @Inject WifiModemManagerHelper wifiModemHelper;
    @Inject WifiManager wifiManager;
    @Inject PermissionRequester eventSourceFactory;
    /**
     * Permission launcher created in onAttach; its results arrive in handleWifiEvent.
     */
    PermissionLauncher wifiStateMonitor;
    /**
     * Used only to ask whether the device runs Android 10 or later before trying to switch Wi-Fi
     * on.
     */
    @Inject ResourceReader connectivityChecker;

    /**
     * The logger is created here, so it exists before any lifecycle callback runs.
     */
    public BelreNiaInterstitial1Fragment() {
        fragmentName = getClass().getSimpleName();
        logger = new TextBuilder(fragmentName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is swallowed, so a host that lacks the interface leaves
            // activityCallbacks null instead of crashing the attach.
            activityCallbacks = (ScreenController) context;
        } catch (Exception ignored) {
        }
        // The launcher is created once per attach, before onCreate and any view, so it already
        // exists when a coded event asks for the location permission.
        wifiStateMonitor = createWifiMonitor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BelreNiaInterstitial1ViewModel.class);
        // The helper follows the fragment's own lifecycle, not the view's, so it outlives view
        // recreation while the fragment stays.
        getLifecycle().addObserver(wifiModemHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InterstitialHelpBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the animation that onStop stopped; the null check covers a resume before
        // setupLoadingView has run.
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }

        // Both flags are set just before leaving the screen: manual entry before opening Wi-Fi
        // settings, modem scanned before opening the troubleshooting tips. Clearing them first
        // means the lookup runs once per return, not on every later resume.
        if (viewModel.isManualEntry() || viewModel.isModemScanned()) {
            viewModel.setManualEntry(false);
            viewModel.setModemScanned(false);

            if (networkAvailability.isConnected()) {
                // A zero delay asks for an immediate lookup.
                viewModel.lookUpModemWithRetry(0, manualEntry, entryTypeKey);
            } else {
                // When a dialog is already up, no second no-internet dialog is stacked on top of
                // it.
                if (!viewModel.getProgressShown()) {
                    showNoInternetDialog();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }

        logger.withText("onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flow prefix comes from the view model, so each tracked page name is scoped to the
        // current flow.
        analytics.trackPage(getFlowPrefix() + "|self_install|interstitial1");
        navController = NavHostFragment.findNavController(this);
        registerBackCallback(this, navController, false);

        if (getArguments() != null) {
            // A missing "manualEntry" argument reads as false here, unlike the field's default of
            // true when there are no arguments at all.
            manualEntry = getArguments().getBoolean("manualEntry");

            if (getArguments().getString(entryTypeKey) != null)
                entryTypeKey = getArguments().getString(entryTypeKey);
        }

        // setupLoadingView must come before the observers, because LiveData may deliver a stored
        // state at once and onViewStateChanged uses loadingAnimation without a null check.
        setupLoadingView();
        observeViewState();
        observeViewModel();
        registerPromptDialogListener();
        registerIdentifierListener();

        // Without fine location permission the view model is told to show the location error; with
        // it, the Wi-Fi error.
        if (!AppUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.showLocationError();
        } else {
            viewModel.showWifiError();
        }

        // Error code 1 is stored by connectWifiWithQrCode before it connects, so a view recreated
        // with Wi-Fi on repeats the QR connection.
        if(viewModel != null && wifiManager.isWifiEnabled()) {
            if(viewModel.getErrorCode() == 1){
                connectWifiWithQrCode();
            }
        }
    }
    /**
     * Hands the QR-code network name and key to the Wi-Fi helper and starts the connection. The
     * helper then reports through onWifiStateChanged, where state 1 replaces error code 1 with 2
     * and the failure states replace it with 3.
     */
    private void connectWifiWithQrCode() {
        ModemQRCode qrCode = viewModel.getModemQRCode();
        // Without a QR code, network name or key there is nothing to connect with, so the location
        // error is shown and the stored error code is left unchanged.
        if(qrCode == null || qrCode.getsSIDName() == null || qrCode.getWirelessKey() == null) {
            viewModel.showLocationError();
            return;
        }
        viewModel.setErrorCode(1);
        wifiModemHelper.setCredentials(viewModel.getModemQRCode().getsSIDName(),viewModel.getModemQRCode().getWirelessKey());
        wifiModemHelper.connect();
    }

    private void setupLoadingView() {
        // The loading container, title and message are hidden, so only the animated bar is
        // visible.
        binding.loadingLayout.loadingContainer.setVisibility(View.GONE);
        binding.loadingLayout.loadingTitle.setVisibility(View.GONE);
        binding.loadingLayout.loadingMessage.setVisibility(View.GONE);

        loadingBar = binding.loadingBar;
        loadingBar.setBackgroundResource(R.drawable.animation_loading_bar_interstitual);
        loadingAnimation = (AnimationDrawable) loadingBar.getBackground();
        errorContentBuilder = new ErrorDialogContentBuilder(requireContext());
    }

    /**
     * Handles coded events: a cause, if present, is tracked first and may end handling early, and
     * then the code picks a dialog, the EULA, a permission request or another dialog. Events with
     * no data are ignored.
     */
    private void handleViewModelResult(Resource<InterstitialEvent> result) {
        InterstitialEvent event = result.getData();
        if (event == null) {
            return;
        }

        if (event instanceof InterstitialEvent.CodedEvent) {

            InterstitialEvent.CodedEvent codedEvent = (InterstitialEvent.CodedEvent) event;
            if (codedEvent.message != null) {
                analytics.trackError(codedEvent.message);
            }

            if (codedEvent.cause != null) {
                String errorText = getFlowPrefix() + "|self_install|interstitial1|error|api_error";

                // A timeout-type failure shows the no-internet dialog and returns before
                // resetState, so the view model state is not reset on this path.
                if (codedEvent.cause instanceof ResponseIoException) {
                    errorText = getFlowPrefix() + "|self_install|interstitial1|error|api_timeout";
                    analytics.trackError(errorText + ":[" + codedEvent.cause.getMessage());
                    showNoInternetDialog();
                    return;
                }

                // A failed response hands control to the host's retry and also returns before
                // resetState.
                if (codedEvent.cause instanceof ResponseFailureException) {
                    analytics.trackError(errorText + ":[" + codedEvent.cause.getMessage());
                    if (activityCallbacks != null) activityCallbacks.retry();
                    return;
                }
                analytics.trackError(errorText + ":[" + codedEvent.cause.getMessage());
                // Other causes store the api_error page name, which later prefixes the dialog
                // click analytics in onPromptDialogResult.
                viewModel.setErrorPageName(errorText);
            }

            // The reset runs before the code switch, so each branch starts from a cleared view
            // model state.
            viewModel.resetState();

            int errorCode = codedEvent.code;
            switch (errorCode) {
                case 23: {
                    analytics.trackPage(getFlowPrefix() + "|self_install|interstitial1|error|tech_diff");
                    LookUpModemDto lookUpModemDto = new LookUpModemDto();
                    lookUpModemDto.setCustomTitle(getResources().getString(R.string.we_re_sorry));
                    lookUpModemDto.setCustomDesc(getResources().getString(R.string.we_work_hard));
                    // Shown under identifier 2, so its answer lands in the EULA branch of
                    // onPromptDialogResult, where action 0 restarts the EULA and any other action
                    // goes back to the intro.
                    showErrorDialog(2, lookUpModemDto);
                    break;
                }
                case 2: {
                    // With a non-empty EULA URL the EULA screen opens; with a null or empty one
                    // the EULA is requested again. An empty string takes the same path as null.
                    if (viewModel.getEulaUrl() != null && viewModel.getEulaUrl().length() > 0)
                        navigateToEula();
                    else {
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|cannot_load_eula", "|self_install|interstitial1|error|cannot_load_eula|link|try_again");
                        viewModel.startEula();
                    }
                    break;
                }
                case 25:
                    // Shows the manual Wi-Fi dialog only when no dialog is up, and marks one as up
                    // so repeated code 25 events add no more.
                    if (!viewModel.getProgressShown()) {
                        LookUpModemDto lookUpModemDto = new LookUpModemDto();
                        lookUpModemDto.setCustomTitle(getResources().getString(R.string.manual_connect_to_wifi_title));
                        lookUpModemDto.setCustomDesc(getResources().getString(R.string.manual_connect_to_wifi_message_content));
                        showErrorDialog(25, lookUpModemDto);
                        viewModel.setProgressShown(true);
                    }
                    break;
                case 26:
                    // The loading state is shown first; with GPS on, the permission result arrives
                    // later in handleWifiEvent, and with GPS off the location error is shown at
                    // once.
                    viewModel.showLoading();
                    if (viewModel.isGpsEnabled())
                        wifiStateMonitor.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    else
                        viewModel.showLocationError();
                    break;
                case 27:
                    // The identifier 2 matches the value onIdentifierResult treats as a request
                    // for the welcome or overview screen.
                    DialogLauncher.showDayOnePlusDialog(getParentFragmentManager(), TAG, 2, "self-install|exception|brightspeed_account|use_brightspeed_app");
                    break;
                default:
                    // Any other code, including 12 and 13, goes to showErrorDialog with the view
                    // model's modem info as content.
                    showErrorDialog(errorCode, viewModel.getModemInfo());
            }
        }
    }

    /**
     * Maps the helper's connection state to the next step. State 1 leads to a delayed lookup,
     * states 2 to 12 and 14 to 16 release the helper and show the location error, state 13 shows
     * the no-internet dialog, and all other states are ignored.
     */
    private void onWifiStateChanged(Integer state) {
        switch (state) {
            case 1: {
                // Stop monitoring and look the modem up after a delay
                viewModel.setErrorCode(2);
                if (wifiModemHelper != null) wifiModemHelper.release();
                // Unlike the immediate lookups elsewhere, this one is passed a delay of 10.
                viewModel.lookUpModemWithRetry(10, manualEntry, entryTypeKey);
                break;
            }

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16: {
                viewModel.setErrorCode(3);
                if (wifiModemHelper != null) wifiModemHelper.release();
                viewModel.showLocationError();
                break;
            }
            case 13: {
                showNoInternetDialog();
                break;
            }
        }
    }

    /**
     * Prefix for every analytics page and action name sent from this screen.
     */
    public String getFlowPrefix() {
        return viewModel.getAnalyticsPage();
    }

    /**
     * Answers results posted under this fragment's TAG; only identifier 2 is acted on, and any
     * other value is ignored.
     */
    private void onIdentifierResult(String requestKey, Bundle result) {
        int identifierKey = result.getInt("identifier-key");
        if (identifierKey == 2) {
            navigateToWelcome();
        }
    }

    /**
     * Handles every answer from the material prompt dialogs. Actions 5, 4 and 6 (call, chat,
     * quick-connect help) are checked first and apply to any dialog; after them, identifiers 100,
     * 25 and -1 are handled, and then the remaining identifiers in the switch.
     */
    private void onPromptDialogResult(String requestKey, Bundle bundle) {
        if (requestKey.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {
            int identifierKey, action;

            // Use the plain identifier key when no bundle identifier is set
            if (bundle.getInt("bundle_identifier_key") == 0) {
                identifierKey = bundle.getInt("identifier-key");
            } else {
                identifierKey = bundle.getInt("bundle_identifier_key");
            }

            action = bundle.getInt("bundle_action_key");

            // Clearing the flag before any branch lets a new dialog be shown after this answer,
            // including the one that case 12/13 shows again.
            viewModel.setProgressShown(false);

            // Click action
            if (action == 5) {
                // When no error page name was stored, the clicks are tracked under the tech_diff
                // page; action 6 below always uses the stored name.
                if (!viewModel.getErrorPageName().isEmpty() ) {
                    analytics.trackAction(viewModel.getErrorPageName(), viewModel.getErrorPageName() + "|icon|call_us");
                } else {
                    analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|tech_diff", getFlowPrefix() + "|self_install|interstitial1|error|tech_diff|icon|call_us");
                }
                String callUsNumber = viewModel.getLocale();
                // The dial intent is wrapped in a chooser; an empty number starts nothing, but the
                // click is still tracked.
                if (!TextUtils.isEmpty(callUsNumber)) {
                    final String dial = "tel:" + callUsNumber;
                    Intent intent = Intent.createChooser(
                            new Intent(Intent.ACTION_DIAL, Uri.parse(dial)), "Call Us");
                    startActivity(intent);
                }
                return;
            } else if (action == 4){
                if (!viewModel.getErrorPageName().isEmpty() ) {
                    analytics.trackAction(viewModel.getErrorPageName(), viewModel.getErrorPageName() + "|icon|lets_chat");
                } else {
                    analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|tech_diff", getFlowPrefix() + "|self_install|interstitial1|error|tech_diff|icon|lets_chat");
                }
                Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/chat.html"));
                // The host opens the link and is handed the message to show when no app can handle
                // it.
                if (activityCallbacks != null)
                    activityCallbacks.shareContent(chatIntent, getString(R.string.activity_not_found));
                return;
            }else if (action == 6) {
                analytics.trackAction(viewModel.getErrorPageName(), viewModel.getErrorPageName() + "|link|installing_modem_using_quickconnect");
                Intent quickConnectIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/modems-and-routers/quickconnect.html "));
                if (activityCallbacks != null)
                    activityCallbacks.shareContent(quickConnectIntent, getString(R.string.activity_not_found));
                return;
            } else if (identifierKey == 100) {
                // For identifier 100, action 0 goes back one screen; any other action shows the
                // Wi-Fi error again.
                if (action != 0) {
                    viewModel.showWifiError();
                    return;
                }
                navController.navigateUp();
                return;
            }else if (identifierKey == 25) {
                if (action == 0) {
                    // Sets the flag that onResume reads when the user comes back from Wi-Fi
                    // settings, which starts a new lookup.
                    viewModel.setManualEntry(true);
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    return;
                }
                navController.navigateUp();
                return;
            } else if (identifierKey == -1) {
                if (action == 0) {
                    analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|self_install|ctl_on", getFlowPrefix()+ "|self_install|interstitial1|self_install|ctl_on|link|ok");
                    // The URI for the external link is built from the view model's getAccountId
                    // value.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getAccountId()));
                    openExternalLink(intent);
                    return;
                }
                analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|self_install|ctl_on", getFlowPrefix()+ "|self_install|interstitial1|self_install|ctl_on|link|stop_install");
                navController.navigateUp();
                return;
            }
            switch (identifierKey) {
                // Reached when the no-internet dialog, which uses identifier 400, is answered with
                // any action except 4, 5 or 6.
                case 400: {
                    navigateToIntro();
                    break;
                }
                case 2: {
                    if (action == 0) {
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|cannot_load_eula", getFlowPrefix() + "|self_install|interstitial1|error|cannot_load_eula|link|try_again");
                        viewModel.startEula();
                    } else {
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|cannot_load_eula", getFlowPrefix() + "|self_install|interstitial1|error|cannot_load_eula|link|return_to_start");
                        navigateToIntro();
                    }
                    break;
                }
                case 3:
                case 4:
                case 22: {
                    if(action == 0){
                        // Identifiers 3 and 4 are tracked as a database that did not respond; 22
                        // is tracked under the stored error page name, and on return to start 22
                        // is not tracked.
                        if (identifierKey == 3 || identifierKey == 4) {
                            analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|db_not_responding", getFlowPrefix() + "|self_install|interstitial1|error|db_not_responding|link|try_again");
                        }
                        else{
                            analytics.trackAction(viewModel.getErrorPageName(), viewModel.getErrorPageName() + "|link|try_again");
                        }
                        // Retries the lookup at once with the same entry settings.
                        viewModel.lookUpModemWithRetry(0, manualEntry, entryTypeKey);
                    }
                    else{
                        if (identifierKey == 3 || identifierKey == 4) {
                            analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|db_not_responding", getFlowPrefix() + "|self_install|interstitial1|error|db_not_responding|link|return_to_start");
                        }
                        navigateToIntro();
                    }
                    break;
                }
                case 5:
                case 6: {
                    // Any action other than 0 leaves the user on this screen with nothing done.
                    if (action == 0) {
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|identify_customer_fail", getFlowPrefix() + "|self_install|interstitial1|error|identify_customer_fail|link|return_to_start");
                        navigateToIntro();
                    }
                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10:
                case 20:
                case 21: {
                    if(action == 0) {
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|serial_number_no_match_found", getFlowPrefix() + "|self_install|interstitial1|error|serial_number_no_match_found|link|return_to_start");
                        navigateToIntro();
                    }
                    break;
                }
                case 12:
                case 13: {
                    if(action == 0){
                        // Makes onResume run a fresh lookup when the user returns from the
                        // troubleshooting tips.
                        viewModel.setModemScanned(true);
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|modem_not_found_on_ctl_network", getFlowPrefix() + "|self_install|interstitial1|error|modem_not_found_on_ctl_network|button|review_troubleshooting_tips");
                        navigateToTroubleshooting();
                    }
                    else if(action == 2) {
                       analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|modem_not_found_on_ctl_network", getFlowPrefix() + "|self_install|interstitial1|error|modem_not_found_on_ctl_network|link|return_to_the_start");
                       navigateToIntro();
                    }
                    else {
                        // For any action other than 0 or 2, the same error dialog is shown again
                        // and the own-modem help link is opened.
                        showErrorDialog(identifierKey, viewModel.getModemInfo());
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|modem_not_found_on_ctl_network", getFlowPrefix() + "|self_install|interstitial1|error|modem_not_found_on_ctl_network|link|installing_modem_not_received_from_us");
                        Intent modemIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/modems-and-routers/third-party-modem-support-and-settings/self-install-your-own-modem.html"));
                        if (activityCallbacks != null)
                            activityCallbacks.shareContent(modemIntent, getString(R.string.activity_not_found));
                    }
                    break;
                }
                case 14: {
                    analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|exception|modal|network_not_ready", getFlowPrefix() + "|self_install|interstitial1|exception|modal|network_not_ready|link|stop_installation");
                    navigateToIntro();
                    break;
                }
                case 16:
                case 17:
                case 18:
                case 19: {
                    // Both branches return to the intro; only action 0 sends an analytics event.
                    if (action == 0) {
                        analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|error|fixed_wireless_modem", getFlowPrefix() + "|self_install|interstitial1|error|fixed_wireless_modem|link|return_to_start");
                        navigateToIntro();
                    } else {
                        navigateToIntro();
                    }
                    break;
                }
                case 15:
                // Identifier 15 and any identifier not handled above, such as 11, are tracked as
                // late network provisioning and go back to the intro.
                default: {
                    analytics.trackAction(getFlowPrefix() + "|self_install|interstitial1|exception|modal|network_provisioning_late", getFlowPrefix() + "|self_install|interstitial1|exception|modal|network_provisioning_late|link|return_to_start");
                    navigateToIntro();
                    break;
                }
            }
        }
    }

    private void onViewStateChanged(InterstitialStates state) {
        if (state instanceof InterstitialStates.DefaultState) {
            InterstitialStates.DefaultState uiState = (InterstitialStates.DefaultState) state;
            // Visibility 1 starts the animation and 0 stops it; other values leave it as it is.
            switch (uiState.visibility) {
                case 1:
                    loadingAnimation.start();
                    break;

                case 0:
                    loadingAnimation.stop();
                    break;
            }

            switch (uiState.progress) {
                case 4:
                    // Progress 4 makes the view model schedule another lookup, with the delay it
                    // provides.
                    viewModel.lookUpModemWithRetry(viewModel.getRetryDelay(), manualEntry, entryTypeKey);
                    break;
            }
        }
    }

    private void navigateToEula() {
        // The host decides whether the move is allowed, given the current destination and both
        // nodes found in its parent graph; if not, nothing happens.
        if (activityCallbacks != null && activityCallbacks.canNavigate(navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaInterstitial1Fragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaEulaFragment))) {
            navController.navigate(R.id.action_BelreNiaInterstitial1Fragment_to_BelreNiaEulaFragment);
        }
    }

    private void navigateToWelcome() {
        int fromId, toId;
        if (activityCallbacks == null) {
            return;
        }
        // Users who count as post-auth go to the overview screen, others to the welcome screen,
        // each only if the host allows it.
        if (viewModel.isPostAuthUser()) {
            fromId = R.id.BelreNiaInterstitial1Fragment;
            toId = R.id.OverViewFragment;
            if (!activityCallbacks.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(fromId), navController.getCurrentDestination().getParent().findNode(toId))) {
                return;
            }
            navController.navigate(R.id.action_BelreNia_to_OverViewFragment);
        } else {
            fromId = R.id.BelreNiaInterstitial1Fragment;
            toId = R.id.WelcomeFragment;
            if (!activityCallbacks.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(fromId), navController.getCurrentDestination().getParent().findNode(toId))) {
                return;
            }
            navController.navigate(R.id.action_BelreNia_to_WelcomeFragment);
        }
    }

    private void navigateToIntro() {
        if (activityCallbacks == null) {
            return;
        }
        if (activityCallbacks.canNavigate(navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaInterstitial1Fragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment))) {
            // Uses a global action, so the intro screen is reached from this screen's place in the
            // graph.
            navController.navigate(R.id.action_global_belreNiaIntro);
        }
    }

    private void navigateToTroubleshooting() {
        if (activityCallbacks.canNavigate(navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaInterstitial1Fragment),
                navController.getCurrentDestination().getParent().findNode(R.id.troubleShootingTips))) {

            Bundle bundle = new Bundle();
            // The view model's scan hint is passed to the tips screen under the "serialNoOrMacId"
            // argument.
            bundle.putString("serialNoOrMacId", viewModel.getModemScanHint());
            navController.navigate(R.id.action_BelreNiaInterstitial1Fragment_to_troubleShootingTips, bundle);
        }
    }

    private void observeViewModel() {
        // Observers are bound to the view's lifecycle, so they are removed with this view.
        viewModel.getEvents().observe(getViewLifecycleOwner(), this::handleViewModelResult);
        // Both observers are bound to the view lifecycle, so each new view gets its own observers
        // and the old ones are dropped.
        wifiModemHelper.getConnectionState().observe(getViewLifecycleOwner(), this::onWifiStateChanged);
    }

    private void registerIdentifierListener() {
        // Registered with the fragment as lifecycle owner, so results posted under TAG while the
        // view is being rebuilt are still delivered.
        getParentFragmentManager().setFragmentResultListener(
                BelreNiaInterstitial1Fragment.TAG,
                this,
                this::onIdentifierResult
        );
    }

    private void registerPromptDialogListener() {
        getParentFragmentManager().setFragmentResultListener(
                "MATERIAL_PROMPT_DIALOG_KEY",
                this,
                this::onPromptDialogResult
        );
    }

    private void observeViewState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onViewStateChanged);
    }

    /**
     * Runs when the location permission request started for code 26 completes. It returns at once
     * while the view model is busy.
     */
    private void handleWifiEvent(PermissionResult result) {
        if (viewModel.isBusy()) {
            return;
        }

        ModemQRCode modemQRCode = viewModel.getModemQRCode();

        // Non QR code modems
        if(modemQRCode == null || !modemQRCode.isQrCode() || !viewModel.getWifiManager().isWifiEnabled()) {
            if(viewModel.getProgressShown() ){
                return;
            }
            // Before Android 10 the app tries to switch Wi-Fi on itself; from Android 10 apps can
            // no longer switch Wi-Fi this way, so only the error is shown.
            if(!this.connectivityChecker.isAndroidQOrLater()){
                viewModel.getWifiManager().setWifiEnabled(true);
            }
            viewModel.showLocationError();
            return;
        }

        // QR code modems
        if (result instanceof PermissionResult.Denied || result instanceof PermissionResult.PermanentlyDenied || !viewModel.canConnectWithQrCode()) {
            viewModel.showLocationError();
        } else {
            connectWifiWithQrCode();
        }
    }

    private PermissionLauncher createWifiMonitor() {
        return this.eventSourceFactory.createLauncher(this, this::handleWifiEvent);
    }

    /**
     * Builds the dialog text from the flow prefix, code and modem data, tracks the page and shows
     * a dialog that offers call and chat. The page falls back to tech_diff when the built content
     * has no page name.
     */
    private void showErrorDialog(int errorCode, LookUpModemDto lookUpModemDto ){

        ErrorDialogContent errorDialogContent = errorContentBuilder.buildErrorDialogContent(getFlowPrefix(), errorCode, lookUpModemDto);

        if (errorDialogContent.getPage_name() != null && errorDialogContent.getPage_name().length() > 0)
            analytics.trackPage(errorDialogContent.getPage_name());
        else
            analytics.trackPage(getFlowPrefix() + "|self_install|interstitial1|error|tech_diff");

        // Codes 12 and 13 get the plain dialog style, and every other code gets the rounded one;
        // the arguments are otherwise the same.
        if (errorCode == 13 || errorCode == 12) {
            DialogLauncher.showBelreNiaCallChatDialog(getParentFragmentManager(),
                    errorCode,
                    errorDialogContent.getErrorDialogTitle(),
                    errorDialogContent.getErrorDialogDescription(),
                    errorDialogContent.getPositiveText(),
                    errorDialogContent.getNegativeText(),
                    errorDialogContent.getNeutralText(),
                    errorDialogContent.isShowSupportMethods(),
                    errorDialogContent.isShowQuickConnect(),
                    R.style.MaterialAlertDialog);
        } else {
            DialogLauncher.showBelreNiaCallChatDialog(getParentFragmentManager(),
                    errorCode,
                    errorDialogContent.getErrorDialogTitle(),
                    errorDialogContent.getErrorDialogDescription(),
                    errorDialogContent.getPositiveText(),
                    errorDialogContent.getNegativeText(),
                    errorDialogContent.getNeutralText(),
                    errorDialogContent.isShowSupportMethods(),
                    errorDialogContent.isShowQuickConnect(),
                    R.style.MaterialAlertDialog_Rounded);
        }
        // Marked after showing, so onResume and code 25 do not stack another dialog until
        // onPromptDialogResult clears the flag.
        viewModel.setProgressShown(true);
    }

    private void showNoInternetDialog() {
        // Identifier 400 sends any answer other than actions 4 to 6 to the intro screen through
        // onPromptDialogResult.
        int errorCode = 400;
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(), "MATERIAL_PROMPT_DIALOG_KEY", errorCode, "", getString(R.string.no_internet_alert_text), getString(R.string.ok));
        viewModel.setProgressShown(true);
    }

}
