/*
 * Shows the self-install success screen for the case where the network name and password are
 * missing, and turns each button or link click into enrollment, sign-in, home or a help page. The
 * view model supplies a state whose auth step picks which buttons are visible, and an event stream
 * where a progress step of 3 sends the user home. Every in-app move first asks the hosting
 * activity's ScreenController.canNavigate about the current destination, this screen and the
 * target. The view model is assigned in onCreate before anything reads it, since the tracking
 * prefixes come from its login check.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import app.databinding.FragmentBelreNiaNiceWorkEmptyBinding;
import analytics.AnalyticsTracker;
import app.base.ScreenController;
import common.Resource;
import app.prefs.PrefsStore;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;

public class BelreNiaNiceWorkEmptySSIDFragment
        extends BelreNiaNiceWorkEmptySSIDFragmentBase<BelreNiaNiceWorkEmptySSIDViewModel> implements View.OnClickListener {

    /**
     * Assigned in onCreateView; click handling matches the clicked view's id against the views it
     * holds.
     */
    private FragmentBelreNiaNiceWorkEmptyBinding binding;
    /**
     * The host activity as a ScreenController; when the activity doesn't implement it, this stays
     * null and the navigation methods return without moving.
     */
    private ScreenController listener;
    NavController navController;
    AnalyticsTracker analytics;
    /**
     * Told via updateState(true, true) after a move to the overview screen.
     */
    private HomeNavigationListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both casts are optional and independent, so an activity may provide either role, both or
        // neither.
        if (context instanceof HomeNavigationListener) {
            host = (HomeNavigationListener) context;
        }

        if (context instanceof ScreenController) {
            listener = (ScreenController) context;
        }
    }

    /**
     * Each branch logs the click before navigating. The footer branch logs inside openSignInFlow.
     */
    @Override
    public void onClick(View v) {
        // A click on a view not matched below falls through every branch and does nothing.
        if (v.getId() == binding.thirdButton.getId()) {
            analytics.trackAction(getTrackingPrefix()+"|self_install|success", getTrackingPrefix()+"|self_install|success:missing_ssid_and_password|button|setup_your_my_isp_access");
            navigateToEnrollment();
        } else if (v.getId() == binding.firstButton.getId()) {
            analytics.trackAction(getTrackingPrefix()+"|self_install|success", getTrackingPrefix()+"|self_install|success:missing_ssid_and_password|button|manage_my_isp");
            navigateToManageAccount();
        } else if (v.getId() == binding.secondButton.getId()) {
            analytics.trackAction(getTrackingPrefix()+"|self_install|success", getTrackingPrefix()+"|self_install|success:missing_ssid_and_password|button|return_to_home");
            navigateToHome();
        } else if (v.getId() == binding.titleText.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success:missing_ssid_and_password|link|explore_app");
            navigateToAuth();
        } else if (v.getId() == binding.subtitleText.getId()) {
            analytics.trackAction(getTrackingPrefix()+"|self_install|success", getTrackingPrefix()+"|self_install|success:missing_ssid_and_password|link|how_to_connect_devices");
            openHelpPage();
        } else if (v.getId() == binding.footerText.getId()) {
            openSignInFlow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, and set before the next line because getTrackingPrefix reads
        // the view model.
        viewModel = new ViewModelProvider(this).get(BelreNiaNiceWorkEmptySSIDViewModel.class);
        analytics.trackPage(getTrackingPrefix() + "|self_install|success:missing_ssid_and_password");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBelreNiaNiceWorkEmptyBinding.inflate(inflater, container, false);
        navController = NavHostFragment.findNavController(BelreNiaNiceWorkEmptySSIDFragment.this);
        registerBackCallback(BelreNiaNiceWorkEmptySSIDFragment.this, navController, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers use the view lifecycle, so they detach when the view is destroyed and are
        // added again when it is recreated.
        observeState();
        observeEvents();
        viewModel.refreshStateIfNeeded();
        setupClickListeners();
    }

    private void handleState(NiceWorkConfirmStateBase state) {
        if (state instanceof NiceWorkConfirmStateBase.NiceWorkConfirmState) {
            NiceWorkConfirmStateBase.NiceWorkConfirmState confirmState = (NiceWorkConfirmStateBase.NiceWorkConfirmState) state;

            // Step 1 is the signed-in state, step 2 the signed-out one
            switch (confirmState.authStep) {
                // Signed in: only the return-home button remains, with the button container,
                // divider, root and first button hidden.
                case 1:
                    showMissingSsidState();
                    break;
                // Signed out and not eligible shows the first button; eligible shows the third
                // button. showSecondaryActions then makes buttonContainer visible in both cases,
                // so only which button shows differs. Other step values leave the views unchanged.
                case 2:
                    if (!confirmState.eligibleForBelreNia) {
                        binding.firstButton.setEnabled(true);
                        binding.firstButton.setVisibility(View.VISIBLE);
                        binding.thirdButton.setVisibility(View.GONE);
                        binding.buttonContainer.setVisibility(View.GONE);
                    } else {
                        binding.firstButton.setVisibility(View.GONE);
                        binding.thirdButton.setVisibility(View.VISIBLE);
                        binding.buttonContainer.setVisibility(View.VISIBLE);
                    }

                    showSecondaryActions();
                    break;
            }
        }
    }

    private void handleEvent(Resource<BaseFragment> event) {
        BaseFragment content = event.getData();
        // An event without data is ignored.
        if (content == null) {
            return;
        }

        // Only a progress state at step 3 acts; any other event content is ignored.
        if (content instanceof BaseFragment.NiceWorkProgressState && ((BaseFragment.NiceWorkProgressState) content).step == 3) {
            navigateToHome();
        }
    }

    private void navigateToEnrollment() {
        Bundle bundle = new Bundle();
        // Passed as true to the enrollment graph along with the navigation action.
        bundle.putBoolean("BUNDLE_ENROLL_IS_FROM_SELF_INSTALL_KEY", true);
        // Without a ScreenController host, or when canNavigate rejects the move from this
        // screen to the target, the click does nothing.
        if (listener != null) {
            // The screen node and the target node are both looked up in the parent graph of the
            // current destination.
            if (listener.canNavigate(navController.getCurrentDestination(),
                                        navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkEmptySSID), 
                                        navController.getCurrentDestination().getParent().findNode(R.id.EnrollStep1))) {
                navController.navigate(R.id.action_to_enrollmentGraph, bundle);
            }
        }
    }

    private void navigateToHome() {
        analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success:missing_ssid_and_password|button|return_to_home");
        // A signed-in user goes to the overview if canNavigate allows it. A signed-out user, or a
        // rejected move, falls back to the auth screen. A signed-in user with no ScreenController
        // host stays put.
        if (viewModel.isLoggedIn()) {
            if (listener == null) {
                return;
            }
            if (listener.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkEmptySSID), navController.getCurrentDestination().getParent().findNode(R.id.OverViewFragment))) {
                navController.navigate(R.id.action_belreNia_to_OverViewFragment);
                if (host != null) {
                    host.updateState(true, true);
                }
                return;
            }
        }
        navigateToAuth();
    }

    /**
     * Same route as the sign-in link, through the canNavigate check.
     */
    private void navigateToManageAccount() {
        navigateToAuth();
    }

    private void navigateToAuth() {
        if (listener != null) {
            if (listener.canNavigate(navController.getCurrentDestination(),
                                        navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkEmptySSID), 
                                        navController.getCurrentDestination().getParent().findNode(R.id.AuthFragment))) {
                navController.navigate(R.id.action_belreNia_to_AuthFragment);
            }
        }
    }

    private void setupClickListeners() {
        binding.firstButton.setEnabled(true);
        binding.thirdButton.setEnabled(true);
        binding.firstButton.setOnClickListener(this);
        binding.thirdButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
    }

    private void observeState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleState);
    }

    private void observeEvents() {
        viewModel.getEventLiveData().observe(getViewLifecycleOwner(), this::handleEvent);
    }

    private void showMissingSsidState() {
        binding.secondButton.setEnabled(true);
        binding.secondButton.setVisibility(View.VISIBLE);
        binding.buttonContainer.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        binding.root.setVisibility(View.GONE);
        binding.firstButton.setVisibility(View.GONE);
    }

    private void showSecondaryActions() {
        binding.buttonContainer.setVisibility(View.VISIBLE);
        binding.root.setVisibility(View.VISIBLE);
    }

    private void openHelpPage() {
        AppUtils.openUrl(requireContext(), "https://www.isp.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network.html");
    }

    private void openSignInFlow() {
        analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success:missing_ssid_and_password|link|sign_in_to_your_my_isp");
        // Stores the key as its own value before moving to the auth screen.
        PrefsStore.getInstance().put("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW", "FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW");
        navigateToAuth();
    }

    /**
     * Read at call time, so events logged before and after sign-in get different prefixes.
     */
    public String getTrackingPrefix() {
        return viewModel.getPagePrefix();
    }
}
