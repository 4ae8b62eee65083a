/*
 * Shows the self-install success screen for an unverified connection and routes taps on four
 * views: personalize Wi-Fi, return home or sign in depending on login, explore the app, and a help
 * link. Each tap and each shown dialog is logged through AnalyticsTracker under a prefix taken
 * from the ViewModel. An ActionState observed from the ViewModel chooses between the return-home
 * layout and the personalize layout. Personalizing opens a prompt dialog that can launch system
 * Wi-Fi settings, and onResume then checks for Wi-Fi networks and either navigates onward or shows
 * a validation-error dialog whose result comes back through the fragment result listener.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import app.base.ScreenController;
import app.databinding.FragmentBelreNiaNiceWorkUnverifiedBinding;
import app.util.AppUtils;
import app.util.DialogLauncher;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;

/**
 * Displays the ui for self install nice work unverified
 */
public class BelreNiaNiceWorkUnverifiedFragment
        extends BelreNiaNiceWorkUnverifiedFragmentBase<BelreNiaNiceWorkUnverifiedViewModel>
        implements View.OnClickListener {
    /**
     * Help page opened by a tap on the description text.
     */
    private static final String HOW_TO_CONNECT_URL = "https://www.isp.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network.html";
    private FragmentBelreNiaNiceWorkUnverifiedBinding binding;
    /**
     * Assigned in onCreateView, so the click, dialog and resume handlers that use it rely on the
     * view having been created.
     */
    NavController navController;
    /**
     * Filled from the host context in onAttach and left null if the host does not implement
     * ScreenController; return-home and sign-in taps then do nothing.
     */
    private ScreenController callbacks;
    /**
     * Null when the host is not a HomeNavigationListener, in which case the home state update
     * before navigating to the overview is skipped.
     */
    private HomeNavigationListener homeActivity;

    /**
     * Already used in onCreate to log the page view, so it must be set by then.
     */
    AnalyticsTracker analytics;

    /**
     * Set just before Wi-Fi settings are launched and cleared on the next onResume, so the network
     * check runs once per trip to settings rather than on every resume.
     */
    private boolean openedWifiSettings = false;

    /**
     * Evaluated at call time from the login state; for example a logged-out primary tap logs the
     * page name "myctl|preauth|self_install|success".
     */
    public String getTrackingPrefix() {
        return viewModel.getTrackingPrefix();
    }

    @Override
    public void onAttach(Context context)
    {
       // Runs the base attach first so the context wrapper and injection are in place before the
       // host is inspected.
       super.onAttach(context);

        try
        {
            // Each interface is checked on its own, so a host that implements only one of them
            // still fills that field.
            if (context instanceof HomeNavigationListener)
            {
                homeActivity = (HomeNavigationListener) context;
            }
            if (context instanceof ScreenController) {
                this.callbacks = (ScreenController) context;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches by comparing the tapped view's id with the binding's views; in each trackAction
     * call the first argument is the shared page name and the second names the control.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.primaryButton.getId()) {
            // track
            analytics.trackAction
                    (
                            getTrackingPrefix() + "|self_install|success",
                            getTrackingPrefix() + "|self_install|success:unverified|button|personalize_wifi"
                    );
            onPersonalizeWifiClick();
        } else if (v.getId() == binding.secondaryButton.getId()) {
            // The secondary button's meaning follows the login state at tap time, which matches
            // the return-to-home label set for logged-in sessions.
            if (viewModel.isPostAuth()) {
                // track
                analytics.trackAction
                        (
                                getTrackingPrefix() + "|self_install|success",
                                getTrackingPrefix() + "|self_install|success:unverified|button|return_to_home"
                        );
                onReturnToHomeClick();
            } else {
                // track
                analytics.trackAction
                        (
                                getTrackingPrefix() + "|self_install|success",
                                getTrackingPrefix() + "|self_install|success:unverified|button|sign_in_to_manage_modem"
                        );
                onSignInClick();
            }
        } else  if (v.getId() == binding.titleText.getId()) {
            // track
            analytics.trackAction
                    (
                            getTrackingPrefix() + "|self_install|success",
                            getTrackingPrefix() + "|self_install|success:unverified|link|explore_app"
                    );
            onExploreAppClick();
        } else if (v.getId() == binding.descriptionText.getId()) {
            // track
            analytics.trackAction
                    (
                            getTrackingPrefix() + "|self_install|success",
                            getTrackingPrefix() + "|self_install|success:unverified|link|how_to_connect_devices"
                    );
            // requireContext throws if the fragment is no longer attached when the tap is handled.
            AppUtils.openUrl(requireContext(), HOW_TO_CONNECT_URL);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained through ViewModelProvider, which uses the injection-aware default factory; it
        // must be assigned before trackPage because getTrackingPrefix reads it.
        viewModel = new ViewModelProvider(this).get(BelreNiaNiceWorkUnverifiedViewModel.class);
        analytics.trackPage(getTrackingPrefix() + "|self_install|success:unverified" );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBelreNiaNiceWorkUnverifiedBinding.inflate
                (inflater, container, false);
        // Looked up here because the view now exists; later handlers reuse this field instead of
        // looking it up again.
        navController = NavHostFragment.findNavController(this);
        registerBackCallback(this, navController, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from the settings screen opened by the manual-connect dialog triggers the
        // check; ordinary resumes skip it.
        if (openedWifiSettings) {
            openedWifiSettings = false;
            // Any Wi-Fi network held by the session counts as personalized; if there is none, the
            // validation-error dialog with identifier 2 is shown.
            if (viewModel.isWifiPersonalized()) {
                navController.navigate
                        (
                                R.id.action_belreNiaNiceWorkUnverified_to_belreNiaPersonalizedWifiFragment
                        );
            } else {
               showSsidValidationErrorDialog();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation and the result listener are tied to lifecycles, so they are set up on every
        // view creation, including after a configuration change.
        observeState();
        listenForDialogResults();

        // Update the view with data only if there's no state retained
        if (savedInstanceState == null) {
            // refreshState also returns early when the held state already has action 0 or 2, so
            // only an empty state or an action-1 state is rebuilt.
            this.viewModel.refreshState();
        }

        bindClickListeners();
        // When the tracker is enabled the host's onFinish is called; nothing happens if the host
        // is not a ScreenController.
        if (this.viewModel.isTrackerEnabled()) {
            if (this.callbacks != null) {
                this.callbacks.onFinish();
            }
        }
    }
    
    /**
     * Identifier 1 sends this dialog's result to the open-settings branch of
     * onMaterialPromptResult; the final false is passed as the dialog's remove flag.
     */
    private void showManualConnectWifiDialog() {
        // track
        analytics.trackPage(getTrackingPrefix() + "|self_install|success:unverified|layer|manually_connect_to_wifi" );
        showPromptDialog
                (
                   1,
                    getResources().getString(R.string.manual_connect_to_wifi_title),
                    getResources().getString(R.string.manual_connect_to_wifi_message_content),
                    "",
                    getResources().getString(R.string.open_wifi_settings),
                    "","myctl|preauth|self_install|eula|stop_installation_layer",
                    false
                );
    }
    
    /**
     * Identifier 2 sends the result to the validation-error branch, where action 0 is only logged;
     * true is passed as the remove flag.
     */
    private void showSsidValidationErrorDialog() {
        // track
        analytics.trackPage(getTrackingPrefix() + "|self_install|success|unverified|layer|ssid_validation_error|layer|ssid_validation_error" );
        showPromptDialog
                (
                  2,
                    getResources().getString(R.string.we_are_unable_validate_that_you_connected),
                    getResources().getString(R.string.to_personalize_your_wifi_you_will_need_to_manually),
                    "",
                    getResources().getString(R.string.ok),
                    "unverifiedPersonalizeWifiErrorDialogWithnoChatAndCallUsIcons","",
                    true
                );
    }

    /**
     * Action 1 comes from a logged-in session and action 2 from a logged-out one, as set by
     * setUnverifiedState; other states and actions, including 0, leave the view as inflated.
     */
    private void handleState(BelreNiaNiceWorkUnverifiedState state)
    {
        if (state instanceof BelreNiaNiceWorkUnverifiedState.ActionState) {
            BelreNiaNiceWorkUnverifiedState.ActionState s = (BelreNiaNiceWorkUnverifiedState.ActionState) state;
            switch (s.action) {
                case 1:
                    showReturnToHomeState();
                    break;
                case 2:
                    showPersonalizeState();
                    break;
            }
        }
    }

    /**
     * Actions 4 and 5 are handled whatever the dialog identifier; any other action is routed by
     * identifier, so identifier 1 with action 0 opens Wi-Fi settings and identifier 1 with action
     * 3 pops the back stack.
     */
    private void onMaterialPromptResult(String requestKey, Bundle result) {
        // The listener is registered only for this key, and the comparison ignores case.
        if (requestKey.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY"))
        {
            int identifier = result.getInt("bundle_identifier_key");
            // result bundle will have the identifier
            int action = result.getInt("bundle_action_key");
            switch (action) {
                    case 4: {
                        // Handed to the host's shareContent together with a fallback message for
                        // when no activity can open it; nothing happens if the host is not a
                        // ScreenController.
                        Uri launcherUri = Uri.parse("https://www.isp.example/home/help/chat.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW, launcherUri);
                        if (callbacks != null) {
                            callbacks.shareContent(intent, getString(R.string.activity_not_found));
                        }
                    }
                    break;
                    case 5: {
                        // Comes from the session's getBelreNiaCustomerCare through the ViewModel;
                        // TextUtils.isEmpty treats null and empty alike, and in either case no
                        // dialer is offered.
                        String accNum = viewModel.getAccountId();
                        if (!TextUtils.isEmpty(accNum))
                        {
                            String uri = "tel:" + accNum;
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                            // ACTION_DIAL only pre-fills the number, and the chooser lets the user
                            // pick which dialer app handles it.
                            startActivity(Intent.createChooser(intent, "Call Us"));
                        }
                    }
                    break;
                    default: {
                        switch (identifier) {
                            case 2:
                                if (action == 0) {
                                    // track ok
                                    analytics.trackAction
                                            (
                                                    getTrackingPrefix() + "|self_install|success|unverified|layer|ssid_validation_error|layer|ssid_validation_error",
                                                    getTrackingPrefix() + "|self_install|success|unverified|layer|ssid_validation_error|layer|ssid_validation_error|link|ok"
                                            );
                                    break;
                                } // otherwise fall through and pop the back stack
                            case 1:
                                if (action == 0) {
                                    // track open wifi settings
                                    analytics.trackAction(getTrackingPrefix() + "|self_install|success:unverified|layer|manually_connect_to_wifi", getTrackingPrefix() + "|self_install|success:unverified|layer|manually_connect_to_wifi|link|open_wifi_settings");
                                    // checked in onResume once the user returns from the wifi settings
                                    openedWifiSettings = true;
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                } else {
                                    navController.popBackStack();
                                }
                                break;
                                default: {
                                    break;
                                }
                        }
                    }
                    break;
                }
        }
    }

    /**
     * Leaving this screen for the app is done by returning to the previous destination.
     */
    private void onExploreAppClick() {
        navController.popBackStack();
    }

    private void onPersonalizeWifiClick() {
        // first dialog to open wifi settings
        showManualConnectWifiDialog();
    }

    /**
     * The current destination must sit in a parent graph; that graph's unverified and overview
     * nodes are passed to canNavigate along with the current destination.
     */
    private void onReturnToHomeClick() {
        if (callbacks == null) {
            return;
        }
        if (callbacks.canNavigate(
                navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkUnverified),
                navController.getCurrentDestination().getParent().findNode(R.id.OverViewFragment))) {
            if (homeActivity != null) {

                // Called before navigate, so the host is updated before the overview destination
                // is entered.
                homeActivity.updateState(
                        true,
                        true);
            }
            navController.navigate(R.id.action_belreNia_to_OverViewFragment);
        } else {
            // If the host refuses the move, the user is returned to the previous screen instead.
            navController.popBackStack();
        }
    }

    /**
     * Same decision as return-to-home, but the target is the auth node, and no home state update
     * is made.
     */
    private void onSignInClick() {
        if (callbacks == null) {
            return;
        }

        if (callbacks.canNavigate(
                navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkUnverified),
                navController.getCurrentDestination().getParent().findNode(R.id.AuthFragment))) {
            navController.navigate(R.id.action_belreNia_to_AuthFragment);
        } else {
            navController.popBackStack();
        }

    }

    private void observeState() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // handleState never touches a stale binding.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), uiState -> {
            handleState(uiState);
        });
    }

    private void listenForDialogResults() {
        // The prompt dialog is shown on the parent fragment manager, so its results are listened
        // for there; registering again for the same key replaces the earlier listener.
        getParentFragmentManager().setFragmentResultListener
                (
                        "MATERIAL_PROMPT_DIALOG_KEY",
                        this,
                        this::onMaterialPromptResult
                );
    }

    private void bindClickListeners() {
        binding.primaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.descriptionText.setOnClickListener(this);
    }

    /**
     * Passes the positive label, an empty middle label and the negative label, followed by a false
     * flag, the remove flag and the rounded dialog style, to DialogLauncher.
     */
    private void showPromptDialog
            (
                    int identifier,
                    String title,
                    String dialogMessage,
                    String negativeLabel,
                    String positiveLabel,
                    String exp,
                    String exp1,
                    boolean remove
            ) {
        DialogLauncher.showBelreNiaCallChatDialog
                (
                        getParentFragmentManager(),
                        identifier,
                        title,
                        dialogMessage,
                        positiveLabel,
                        "",
                        negativeLabel,
                        false,
                        remove,
                        R.style.MaterialAlertDialog_Rounded
                );
    }

    /**
     * Logged-in layout: the secondary button becomes return-to-home with matching text, and the
     * container is hidden.
     */
    private void showReturnToHomeState() {
        binding.primaryButton.setEnabled(true);
        binding.secondaryButton.setEnabled(true);
        binding.secondText.setText(getResources().getString(R.string.or_you_can_return_to_home_to_the_account_management));
        binding.secondaryButton.setText(getResources().getString(R.string.return_to_home));
        binding.container.setVisibility(View.GONE);
    }

    /**
     * Logged-out layout: the secondary button keeps the text it already has and is made visible
     * along with the container.
     */
    private void showPersonalizeState() {
        binding.primaryButton.setEnabled(true);
        binding.secondaryButton.setEnabled(true);
        binding.secondaryButton.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.VISIBLE);
    }
}
