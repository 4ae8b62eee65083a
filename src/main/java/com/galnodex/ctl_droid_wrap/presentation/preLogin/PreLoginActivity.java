/*
 * onCreate creates the OAuth manager and registers it with the lifecycle. Then, on first creation,
 * it stores the bundle action and installs the navigation host; the nav controller is looked up on
 * every creation. When a bundle action is present, navigation jumps to the welcome screen. The
 * AuthCallbacks methods forward to the manager: startAuthorization initialises it, getOAuthResults
 * exposes its results, and restartAuthFlow starts the sign-in. The manager's service is disposed
 * in onDestroy.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.databinding.PreLoginActivityBinding;
import app.util.TextBuilder;
import callbacks.AuthCallbacks;
import common.Resource;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.utils.oauth.OAuthManagerImpl;
import com.galnodex.ctl_droid_wrap.utils.oauth.OAuthResult;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import n6.OAuthHelper;

import scheduler.SchedulerProvider;

/**
 * The launcher: hosts the pre-login graph (app config, sign-in, welcome, enrollment, forgot
 * username and password). The bundle action it is started with ("bundle_action_signout",
 * "bundle_action_session_expiry", "bundle_action_username_update") is kept in PreLoginViewModel
 * for the welcome screen. It runs the OAuth sign-in (AppAuth) for AuthFragment.
 */
@AndroidEntryPoint
public class PreLoginActivity extends HiltPreLoginActivityBase<PreLoginViewModel> implements AuthCallbacks {

    /**
     * Key of the bundle action extra read in onCreate.
     */
    static final String EXTRA_BUNDLE_ACTION = "bundle_action";

    PreLoginActivityBinding binding;
    NavController navController;
    OAuthManagerImpl oAuthManager;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    SchedulerProvider schedulerProvider;

    public static Intent createIntent(Context context, String bundleAction) {
        Intent intent = new Intent(context, PreLoginActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ACTION, bundleAction);
        return intent;
    }

    /**
     * Alias of createIntent.
     */
    public static Intent newIntent(Context context, String bundleAction) {
        return createIntent(context, bundleAction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PreLoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered while the activity is created: the manager sets up its result launcher then.
        oAuthManager = new OAuthManagerImpl(analytics, this, schedulerProvider, new OAuthHelper());
        getLifecycle().addObserver(oAuthManager);
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the action the view model holds is left as
            // is.
            viewModel.setBundleAction(getIntent().getStringExtra(EXTRA_BUNDLE_ACTION));
            NavHostFragment host = NavHostFragment.create(R.navigation.pre_login_nav_graph);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
        // On recreation the fragment manager has restored the host, so this lookup works on both
        // paths.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(binding.fragmentContainer.getId());
        navController = host.getNavController();
        // Started with a bundle action (signed out, session expired): AppUtilsFragment skips the
        // start-up flow, and the welcome screen shows the action.
        if (savedInstanceState == null && !TextUtils.isEmpty(viewModel.getBundleAction())) {
            // Popping AppUtilsFragment inclusively removes it from the back stack, so Back from
            // the welcome screen does not return to it.
            navController.navigate(R.id.WelcomeFragment, null,
                    new NavOptions.Builder().setPopUpTo(R.id.AppUtilsFragment, true).build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binding is cleared after the service is disposed; showSnackBar and the progress setters
        // check it for null.
        oAuthManager.disposeOAuthService();
        binding = null;
    }

    @Override
    public void startAuthorization(OAuthData data) {
        // Only initialises the manager; the browser flow starts later, in restartAuthFlow.
        oAuthManager.init(data);
    }

    @Override
    public LiveData<Resource<OAuthResult>> getOAuthResults() {
        return oAuthManager.getResultLiveData();
    }

    /**
     * AppAuth is set up (the manager reported it initialised): the sign-in opens in the browser.
     */
    @Override
    public void restartAuthFlow() {
        oAuthManager.performAuthentication();
    }

    @Override
    protected boolean shouldHandleResult() {
        // Results are never handled by this activity.
        return false;
    }

    @Override
    protected Class<PreLoginViewModel> getViewModelClass() {
        return PreLoginViewModel.class;
    }

    @Override
    protected void handleIntEvent(int result) {
        // Nothing before sign-in reacts to these events.
    }

    @Override
    protected void onDialogAction(int actionId) {
        // No in-app update runs before sign-in.
    }

    @Override
    public TextBuilder getLogger() {
        logger = new TextBuilder(this.getClass().getSimpleName());
        return logger;
    }

    @Override
    public boolean isConnected() {
        return viewModel.isNetworkConnected();
    }

    /**
     * Closing an error dialog of the sign-in screen leaves the app.
     */
    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void retry() {
        // Here retry means showing the session-expired dialog.
        showSessionExpiredDialog();
    }

    @Override
    public void dismiss() {
        // Clears the action to an empty string, which the isEmpty check in onCreate treats as no
        // action.
        viewModel.setBundleAction("");
    }

    @Override
    public void showSnackBar(SnackBarData snackBarData) {
        if (snackBarData == null || binding == null) return;
        Snackbar.make(binding.getRoot(), snackBarData.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same meaning as in MainActivity: true clears input, false shows progress.
     */
    @Override
    public void setLoading(boolean enabled) {
        if (enabled) {
            clearInput();
        } else {
            showProgress();
        }
    }

    /**
     * The sign-in screen shows the progress bar while it is on screen.
     */
    @Override
    public void setVisible(boolean visible) {
        if (binding != null) {
            binding.progressIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Disabled while a sign-out runs: the progress bar shows until it is enabled again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (binding != null) {
            // Inverted: false shows the progress bar, true hides it.
            binding.progressIndicator.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean canNavigate(NavDestination current, NavDestination expected, NavDestination target) {
        // Destinations are compared by reference: with current and expected both A, target B gives
        // true and target A gives false; any null input or no controller gives false.
        return navController != null && current != null && expected != null && target != null
                && (current == expected) && (current != target);
    }
}
