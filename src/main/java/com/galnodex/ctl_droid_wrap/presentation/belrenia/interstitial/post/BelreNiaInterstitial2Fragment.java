/*
 * Runs a screen that shows while an activation request runs after the agreement step. It starts
 * the request through its view model and plays a loading-bar animation while the view model
 * reports a loading snapshot. It then handles each one-shot result by moving to one of three
 * follow-up screens, clearing the loading state, or opening an error dialog. The dialog's button
 * choices come back as fragment results and lead to a retry, a phone dialer, a chat or help page,
 * the app settings, or a jump back to the intro. The view model holds the shared state: session
 * id, stored error event name, loading state and the analytics page prefix used in every event
 * name.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import app.databinding.BelreNiaInterstitialTwoBinding;

import app.util.DialogLauncher;

import app.util.AppUtils;

import app.error.ResponseIoException;
import app.error.ResponseFailureException;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import common.Resource;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.ErrorDialogContent;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Hilt injects analytics during super.onAttach, so it is set before onCreate records the page
 * view.
 */
@AndroidEntryPoint
public class BelreNiaInterstitial2Fragment extends HiltInjectedFragment<BelreNiaInterstitial2ViewModel> {

    /**
     * Stays null when the host activity does not implement ScreenController, so every use checks
     * for null first.
     */
    @Nullable
    private ScreenController navigator;
    NavController navController;
    ErrorDialogFactory errorDialogFactory;

    /**
     * Background of the loading bar, cast to AnimationDrawable in initViews; handleLoadingState
     * starts and stops it, and onStop halts it.
     */
    private AnimationDrawable loadingAnimation;
    private ImageView loadingBar;

    @Inject
    AnalyticsTracker analytics;

    public BelreNiaInterstitial2Fragment() {
        // Required empty constructor
    }

    /**
     * Set in onCreateView and read without a null check by initViews, so initViews must run after
     * the view exists.
     */
    @Nullable
    BelreNiaInterstitialTwoBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Use this listener to communicate events to host activity
        try {
            // A host that does not implement ScreenController makes this cast throw; the catch
            // leaves navigator null and the fragment still works without host callbacks.
            navigator = (ScreenController) context;
        } catch (Exception e) {
            // ScreenController Interface missing, no action needed
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives view recreation but is not shared
        // with sibling screens.
        viewModel = new ViewModelProvider(this).get(BelreNiaInterstitial2ViewModel.class);
        // getEventPrefix reads from viewModel, so this call must come after the assignment above.
        analytics.trackPage(getEventPrefix() + "|self_install|interstitial_activate_modem");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = BelreNiaInterstitialTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // initViews sets loadingAnimation only in onViewCreated, so it can still be null if the
        // view was never built.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        registerBackCallback(this, navController, false);

        // The optional "agreementVersion" argument becomes the session id that startBelreNia
        // sends; without it the view model keeps whatever session id it already had.
        if (getArguments() != null && getArguments().getString("agreementVersion") != null) {
            String agreementVersion = getArguments().getString("agreementVersion");
            viewModel.setSessionId(agreementVersion);
        }

        // initViews runs before the observers because their handlers use loadingAnimation and
        // errorDialogFactory.
        initViews();
        observeLoading();
        observeActivation();

        registerPromptResultListener();
        // The request is sent on every view creation, including when the user comes back to this
        // screen.
        startBelreNia();
    }

    private void initViews() {
        binding.header.backButton.setVisibility(View.GONE);
        binding.header.closeButton.setVisibility(View.GONE);
        binding.header.helpButton.setVisibility(View.GONE);

        loadingBar = binding.image;
        loadingBar.setBackgroundResource(R.drawable.animation_loading_bar_interstitual);
        loadingAnimation  = (AnimationDrawable) loadingBar.getBackground();
        errorDialogFactory = new ErrorDialogFactory(requireContext());
    }

    private void handleActivationResult(Resource<EulaResult> response) {
        // getContentIfNotHandled returns null once the content has been consumed, so a redelivered
        // result after view recreation does not repeat navigation or dialogs.
        EulaResult wrapper = response.getContentIfNotHandled();
        if (wrapper == null) {
            return;
        }

        if (wrapper instanceof EulaResult.Status) {
            EulaResult.Status wrapperStatus = ((EulaResult.Status) wrapper);

            if (wrapperStatus.analyticsError != null) {
                analytics.trackError(wrapperStatus.analyticsError);
            }

            // There are three cause cases: an IO failure and a response failure each log an event,
            // ask the host to refresh or retry, and stop; any other cause is logged, stored, and
            // then still handled by the status switch.
            if (wrapperStatus.cause != null) {
                String eventTime, apiErrorEvent = getEventPrefix() + "|self_install|interstitial_activate_modem|error|api_error";
                if (wrapperStatus.cause instanceof ResponseIoException) {
                    eventTime = getEventPrefix() + "|self_install|interstitial_activate_modem|error|api_timeout";
                    // With prefix "p", the tracked text is
                    // "p|self_install|interstitial_activate_modem|error|api_timeout:[" followed by
                    // the exception message.
                    analytics.trackError(eventTime + ":[" + wrapperStatus.cause.getMessage());
                    if (navigator != null) {
                        navigator.refresh();
                    }
                    return;
                } else if (wrapperStatus.cause instanceof ResponseFailureException) {
                    analytics.trackError(apiErrorEvent + ":[" + wrapperStatus.cause.getMessage());
                    if (navigator != null) {
                        navigator.retry();
                    }
                    return;
                }
                analytics.trackError(apiErrorEvent + ":[" + wrapperStatus.cause.getMessage());
                // The stored event name is read back when the user picks action 0 on a dialog
                // handled by the default branch of onPromptDialogResult, where it becomes the page
                // name of the try_again action.
                viewModel.setModemSerial(apiErrorEvent);
            }

            // Reset runs before the switch, so the loading state is reset whatever the status
            // leads to.
            viewModel.resetLoadingStateIfSet();
            switch (wrapperStatus.status) {
                // Status 13 picks the next screen from getRequestTimeout: 0 goes to empty SSID, 1
                // to nice work, 2 to unverified, and any other value leaves the user here.
                case 13:
                    // show relevant screen based on result
                    navigateByResult(viewModel.getRequestTimeout());
                    break;
                case 15:
                    viewModel.clearLoadingState();
                    break;
                case 16:
                    // ask the user to connect to the Wi-Fi manually
                    PostEula eulaZeroData = new PostEula();
                    eulaZeroData.setCustomTitle(getResources().getString(R.string.manual_connect_to_wifi_title));
                    eulaZeroData.setCustomDesc(getResources().getString(R.string.manual_connect_to_wifi_message_content));
                    // This dialog gets id 101 and a new PostEula that carries only the custom
                    // title and description, not the view model's agreement data.
                    showErrorDialog(101, eulaZeroData);
                    break;
                default:
                    analytics.trackPage(getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff");
                    // For any unlisted status, the status itself is both the dialog id and the
                    // input to the error dialog factory.
                    showErrorDialog(wrapperStatus.status, viewModel.getEula());
                    break;
            }
        }
    }

    private void handleLoadingState(@NonNull LoadingState uiModel) {
        if (uiModel instanceof LoadingState.Snapshot) {
            // -1 and 0 stop the animation, 1 starts it, and any other status leaves it as it is.
            switch (((LoadingState.Snapshot) uiModel).status) {
                case -1:
                case 0:
                    loadingAnimation.stop();
                    break;
                case 1:
                    loadingAnimation.start();
                    break;
            }
        }
    }

    private void onPromptDialogResult(String requestKey, Bundle result) {
        if (requestKey.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {

            // getInt returns 0 for a missing key, so a result without an action counts as action
            // 0, the try-again path.
            int bundleKey = result.getInt("bundle_identifier_key");
            int selectionType = result.getInt("bundle_action_key");
            String phoneUri;

            // Actions 5, 4 and 6 are support links handled the same for every dialog id, and they
            // return without leaving this screen.
            switch (selectionType) {
                case 5:
                    analytics.trackAction(viewModel.getSystemErrorPageName(), viewModel.getSystemErrorPageName() + "|icon|call_us");
                    phoneUri = viewModel.getDeviceIdentifier();
                    // If the number is empty, nothing is dialed, but the method still returns
                    // here.
                    if (!TextUtils.isEmpty(phoneUri)) {
                        phoneUri = "tel:" + phoneUri;
                        // Create a call intent
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));
                        // ACTION_DIAL only opens the dialer with the number filled in; it needs no
                        // call permission.
                        startActivity(Intent.createChooser(callIntent, "Call Us"));
                    }
                    return;

                case 4:
                    analytics.trackAction(viewModel.getSystemErrorPageName(), viewModel.getSystemErrorPageName() + "|icon|lets_chat");
                    Uri chatLink = Uri.parse("https://www.carrier.example/home/help/chat.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW, chatLink);
                    if (navigator != null) {
                        navigator.shareContent(intent, getString(R.string.activity_not_found));
                    }
                    return;

                case 6:
                    // Handle QuickConnect Button Action here
                    analytics.trackAction(getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff", getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff|link|installing_modem_using_quickconnect");
                    Intent quickConnect = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/home/help/internet/modems-and-routers/quickconnect.html "));
                    if (navigator != null) {
                        navigator.shareContent(quickConnect, getString(R.string.activity_not_found));
                    }
                    return;
            }

            // The dialog id decides between staying, retrying and going back to the intro; each
            // branch that ends with break reaches navigateToIntro.
            switch (bundleKey) {
                case 3:
                    // For dialog 3, only action 0 returns to the start; any other action leaves
                    // the user on this screen.
                    if (selectionType != 0) {
                        return;
                    }
                    break;

                case 11:
                    break;

                // For dialog 100, action 1 opens the app settings, actions 0 and 2 return to the
                // start, and anything else stays here.
                case 100:
                    if (selectionType == 1) {
                        // Open the app settings screen
                        Intent appSettingIntent = AppUtils.createAppSettingsIntent(requireContext());
                        if (navigator != null) {
                            navigator.shareContent(appSettingIntent, getString(R.string.activity_not_found));
                        }
                        return;
                    }
                    if (selectionType != 0 && selectionType != 2) {
                        return;
                    }
                    break;

                // For example, dialog 7 with action 0 resets loading, tracks try_again and resends
                // the request; any other action tracks return_to_start and goes to the intro.
                case 5:
                case 6:
                case 7:
                case 8:
                    if (selectionType == 0) {
                        // Try Again Button Action here
                        viewModel.resetLoadingStateIfSet();
                        analytics.trackAction(getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff", getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff|link|try_again");
                        startBelreNia();
                        return;
                    }
                    analytics.trackAction(getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff", getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff|link|return_to_start");
                    break;

                default:
                    if (selectionType == 0) {
                        // Try Again Button Action here
                        if (viewModel.getModemSerial() != null) {
                            analytics.trackAction(viewModel.getModemSerial(), viewModel.getModemSerial() + "|link|try_again");
                        }
                        viewModel.resetLoadingStateIfSet();
                        startBelreNia();
                        return;
                    }
                    analytics.trackAction(getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff", getEventPrefix() + "|self_install|interstitial_activate_modem|error|tech_diff|link|return_to_start");
                    break;
            }
            // Return to the start of the self install flow
            navigateToIntro();
        }
    }

    private void navigateByResult(int screenIdentifier) {
        switch (screenIdentifier) {
            case 0:
                navigateToEmptySsid();
                break;
            case 1:
                navigateToNiceWork();
                break;
            case 2:
                navigateToUnverified();
                break;
        }
    }

    private void navigateToEmptySsid() {
        // Each of the three navigate helpers resets the loading state before leaving, so the next
        // screen starts from a reset state.
        viewModel.resetLoadingStateIfSet();
        navController.navigate(R.id.action_belreNiaInterstitial2Fragment_to_belreNiaNiceWorkEmptySSID);
    }

    private void navigateToNiceWork() {
        viewModel.resetLoadingStateIfSet();
        navController.navigate(R.id.action_belreNiaInterstitial2Fragment_to_belreNiaNiceWorkFragment);
    }

    private void navigateToUnverified() {
        viewModel.resetLoadingStateIfSet();
        navController.navigate(R.id.action_belreNiaInterstitial2Fragment_to_belreNiaNiceWorkUnverified);
    }

    private void navigateToIntro() {
        // Without a host ScreenController, the intro jump is skipped and the user stays here.
        if (navigator == null) {
            return;
        }

        NavDestination src = navController.getCurrentDestination();
        // Both destinations are looked up among the siblings of the current destination in its
        // parent graph.
        NavDestination fragment = navController.getCurrentDestination().getParent().findNode(R.id.belreNiaInterstitial2Fragment);
        NavDestination introFragment = navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment);
        // The jump to the intro happens only when navigator.canNavigate accepts the current
        // destination, this fragment's destination and the intro destination.
        if (navigator.canNavigate(src, fragment, introFragment)) {
            // A global action is used so the jump works from the current destination without a
            // direct edge.
            navController.navigate(R.id.action_global_belreNiaIntro);
        }
    }

    private void observeActivation() {
        // Both observers are bound to this fragment's view lifecycle.
        viewModel.getResults().observe(getViewLifecycleOwner(), response -> handleActivationResult(response));
    }

    private void observeLoading() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), liveData -> handleLoadingState(liveData));
    }

    private void registerPromptResultListener() {
        // With this fragment as lifecycle owner, results arrive only while it is at least started,
        // and registering again replaces the earlier listener for the same key.
        getParentFragmentManager().setFragmentResultListener("MATERIAL_PROMPT_DIALOG_KEY", this, (requestKey, result) ->
                onPromptDialogResult(requestKey, result));
    }

    /**
     * Works only after onCreate has assigned viewModel.
     */
    public String getEventPrefix() {
        return viewModel.getAnalyticsPageName();
    }

    private void showErrorDialog(int resultStatus, @NonNull PostEula eula) {
        // The factory turns the status and agreement data into texts and flags that decide which
        // buttons, support methods and quick-connect link the dialog shows.
        ErrorDialogContent dialogContent = errorDialogFactory.buildErrorDialog(resultStatus, eula);
        DialogLauncher.showBelreNiaCallChatDialog(
                getParentFragmentManager(),
                resultStatus,
                dialogContent.getErrorDialogTitle(),
                dialogContent.getErrorDialogDescription(),
                dialogContent.getPositiveText(),
                dialogContent.getNegativeText(),
                dialogContent.getNeutralText(),
                dialogContent.isShowSupportMethods(),
                dialogContent.isShowQuickConnect(),
                R.style.MaterialAlertDialog_Rounded
        );
    }

    private void startBelreNia() {
        // Each call sends the fixed endpoint, 0L and the current session id, so retries reuse the
        // session id set in onViewCreated.
        viewModel.startPostEulaRequest(
                "https://dh.carrier.example/preauth/consmobile/preLogin/belrenia/startBelreNiaPostEula",
                0L,
                viewModel.getSessionId()
        );
    }

}
