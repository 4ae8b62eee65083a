/*
 * Hosts the signed-in screens: it picks the navigation graph's start screen from the account's
 * profile type, drives the bottom footer and header controls, and turns the ViewModel's LiveData
 * streams into UI changes. onCreate inflates the binding, builds the NavController, wires
 * listeners and observers, then asks the ViewModel to load data; later events come back through
 * those observers. Dialogs opened with the request key "MainActivity" report back through one
 * fragment-result listener, which switches on the "identifier-key" and "action-type" ints. The
 * binding, navController and several ViewModel fields are shared by nearly every method, so most
 * of them assume onCreate has run and onDestroy has not.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.banner.BannerItem;
import common.Resource;
import app.databinding.MainActivityBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import monitor.ServiceMonitorManager;
import app.marketing.MarketingCloudInitializer;
import app.helpers.NavigationHelper;
import outage.OutageResult;
import app.util.DialogLauncher;
import app.util.Result;
import app.util.TextBuilder;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MainActivity extends HiltMainActivityBase<MainViewModel> implements HomeNavigationListener {

    /**
     * Set in onCreate and set back to null in onDestroy; only the two visibility setters check it
     * for null.
     */
    MainActivityBinding binding;
    /**
     * Monitor held by setEnabled while it reads the in-flight count and sets the progress bar.
     */
    private final Object lock = new Object();
    /**
     * Looked up in setupNavigation; navController is assigned only when this host fragment is
     * found.
     */
    NavHostFragment navHostFragment;
    NavController navController;
    @Inject
    MarketingCloudInitializer sessionHelper;
    /**
     * Added as an observer of this activity's lifecycle in onCreate; its getMonitorData stream
     * feeds handleSessionEvent.
     */
    @Inject
    ServiceMonitorManager lifecycleObserver;
    @Inject
    AnalyticsTracker analytics;

    /**
     * Lists the ten destinations that count as footer tabs; onDestinationChanged uses the result
     * to show or hide both bars together, so MyBillFragment shows them and EmbargoAccountFragment
     * hides them for an ordinary profile.
     */
    private boolean isTopLevelDestination(NavDestination destination) {
        int id = destination.getId();
        return id == R.id.OverViewFragment
                || id == R.id.HomeFragment
                || id == R.id.MyBillFragment
                || id == R.id.BeltaRoBillingFragment
                || id == R.id.MyServiceFragment
                || id == R.id.BeltaRoMyServicesFragment
                || id == R.id.SupportFragment
                || id == R.id.BeltaRoSupportFragment
                || id == R.id.SettingFragment
                || id == R.id.BeltaRoSettingsFragment;
    }

    /**
     * Every back press is tracked before the decision. On the overview, home, embargo and
     * day-one-plus screens back opens the sign-out confirmation instead of leaving; the user's
     * answer arrives in the result listener under key 205.
     */
    @Override
    public void onBackPressed() {
        analytics.trackAction("global_nav|native", "global_nav|native|button|back");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && (currentDestination.getId() == R.id.OverViewFragment || currentDestination.getId() == R.id.HomeFragment || currentDestination.getId() == R.id.EmbargoAccountFragment)
                || currentDestination.getId() == R.id.BrightSpeedDayOnePlusFragment) {
            showSignOutDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here: the binding must exist before any view is touched, setupNavigation must
     * create navController before observeNavigation adds its destination listener, and
     * updateAccountBadge reads the current account for the header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passes this activity's lifecycle callbacks to the monitor so it can track start and
        // stop.
        getLifecycle().addObserver(lifecycleObserver);
        setupNavigation();
        setupClickListeners();
        setupBottomNav();
        updateAccountBadge();
        observeErrors();
        observeMainEvents();
        observeAccountChanges();
        observeSessionState();
        registerDialogResultListener();
        viewModel.loadInitialData();
        observeNavigation();
        // Syncs the progress bar with the ViewModel's in-flight count once at start-up.
        showNotificationBadge();
        // Uses the connectivity flag as it stands at creation time; it is not updated later.
        analytics.setBrandPrefix(viewModel.isNetworkConnected());
    }

    @Override
    protected void onDestroy() {
        // The binding is dropped after super.onDestroy so the destroyed view tree is not kept
        // alive by this field.
        super.onDestroy();
        binding = null;
    }
    /**
     * Delegates to setEnabled, which sets the progress bar from the in-flight count rather than
     * from the argument.
     */
    private void showNotificationBadge() {
        setEnabled(true);
    }

    @Override
    public boolean isConnected() {
        return viewModel.isNetworkConnected();
    }

    /**
     * Both views use GONE when hidden, so they also give up their layout space.
     */
    @Override
    public void updateState(boolean isBottomVisible, boolean isSecondaryBarVisible) {
        setBottomNavVisible(isBottomVisible);
        setSecondaryBarVisible(isSecondaryBarVisible);
    }

    /**
     * The null check lets the base class ask this before the ViewModel has been assigned; it then
     * answers false.
     */
    @Override
    protected boolean shouldHandleResult() {
        return viewModel != null && viewModel.isReady();
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    /**
     * Only result 1 acts. The snackbar is anchored to the bottom nav for 4000 ms, and its action
     * calls refreshScreen. The counter goes up after each prompt, so with a count of 2 the prompt
     * still shows and the count becomes 3, and every later call returns early.
     */
    @Override
    protected void onDialogAction(int dialogResult) {
        logger.withText("handleInAppInstallStatus:"+dialogResult);
        if (dialogResult == 1) {
            // the restart prompt is shown at most three times
            if(viewModel.getAttemptCount()>= 3) {
                return;
            }
            DialogLauncher.showSnackbar(getString(R.string.str_update_downloaded), binding.bottomNav,getString(R.string.str_restart_app),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshScreen();
                        }
                    },4000);
            viewModel.incrementAttempts();
        }
    }

    /**
     * Status 6 shows the same capped restart prompt as onDialogAction and shares its ViewModel
     * counter, so prompts from both paths count toward the same limit of three. Status 10 only
     * sets the in-app update flag; any other status is just logged.
     */
    @Override
    protected void handleIntEvent(int updateStatus) {
        logger.withText("handleInAppUpdateStatus"+updateStatus);
        if (updateStatus == 6) {
            if(viewModel.getAttemptCount()>= 3) {
                return;
            }
            DialogLauncher.showSnackbar(getString(R.string.str_update_downloaded), binding.bottomNav,getString(R.string.str_restart_app),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshScreen();
                        }
                    },4000);
            viewModel.incrementAttempts();
        } else if (updateStatus == 10) {
            viewModel.setInAppUpdateFlag(true);
        }
    }

    public void setBottomNavVisible(boolean visible) {
        if (binding != null) binding.bottomNav.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSecondaryBarVisible(boolean visible) {
        if (binding != null) binding.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Key 205 ties this dialog to the listener branch where action 1001 signs out and action 1002
     * only tracks a cancel.
     */
    public void showSignOutDialog() {
        DialogLauncher.showMaterialTwoActionsDialog(getSupportFragmentManager(), "MainActivity", 205, getResources().getString(R.string.alert_sign_out), getResources().getString(R.string.would_you_like_to_end_your_session_now), getString(R.string.sign_out), getString(R.string.cancel));
    }

    /**
     * Shows nothing when the ViewModel holds no error message; handleActionResult calls this for
     * code 13.
     */
    public void showPendingError() {
        if (viewModel.getErrorMessage() != null) {
            showMessage(viewModel.getErrorMessage());
        }
    }

    /**
     * Opened with key 208 and an empty title; the three message parts are joined with blank lines.
     * In the listener, action 1001 tracks the click and opens the website in a browser.
     */
    public void showSmbPrepaidAlert() {
        DialogLauncher.showMaterialTwoActionsDialog(getSupportFragmentManager(), "MainActivity", 208, "", getString(R.string.smb_prepaid_alert_message1) + "\n\n" +
                getString(R.string.smb_prepaid_alert_message2) + "\n\n" +
                getString(R.string.smb_prepaid_alert_message3), getString(R.string.smb_prepaid_alert_go_to_mya_website), getString(R.string.close_camel));
    }

    /**
     * Opened with key 206; in the listener, action 1001 opens the chat page through shareContent,
     * which is given a message to use when no browser can handle it.
     */
    public void showArchivedAccountAlert() {
        DialogLauncher.showMaterialTwoActionsDialog(getSupportFragmentManager(), "MainActivity", 206, getString(R.string.weAreSorry), getString(R.string.account_is_archived_no_longer_available) + "\n" +getString(R.string.copies_of_past_bill_chat_with_us), getString(R.string.chat_for_past_bills), getString(R.string.close_camel));
    }

    /**
     * Opened with key 207; the result listener has no branch for 207, so the button press leads to
     * no further action here.
     */
    public void showAccountExceptionAlert() {
        DialogLauncher.showMaterialOneActionDialog(getSupportFragmentManager(), "MainActivity", 207, getString(R.string.weAreSorry), getString(R.string.account_exception) + ". " + getString(R.string.account_exception_switch), getString(R.string.ok));
    }

    /**
     * The dialog is pre-filled with the current nickname and uses key 110, for which the result
     * listener has no branch.
     */
    public void showNickNameDialog() {
        DialogLauncher.showUpdateNickNameDialog(this.getSupportFragmentManager(), DialogType.NICK_NAME, viewModel.getAccountNickname(), "MainActivity", 110);
    }

    /**
     * The list is built from the accounts map's values in iteration order; the listener's
     * list-background branch rebuilds it the same way, so a clicked position maps back to the same
     * account only while the map is unchanged in between.
     */
    public void showAccountSelectionDialog() {
        analytics.trackPage("global|modal|select_account_menu");
        DialogLauncher.showAccountSelectionDialog(this.getSupportFragmentManager(), new ArrayList<>(viewModel.getAccountsMap().values()));
    }

    public void setupBottomNav() {
        binding.bottomNav.setOnItemSelectedListener(this::onBottomNavItemSelected);
    }

    /**
     * The first footer item is checked on the overview or home screens, and on every screen for
     * the embargo and type-four business profiles. Those two profiles always get a hidden bottom
     * nav, a visible secondary bar, and a drawer layout that is made INVISIBLE, so it keeps its
     * space; other profiles show both bars only on a top-level destination.
     */
    private void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.getId() == R.id.OverViewFragment || destination.getId() == R.id.HomeFragment || viewModel.getProfileType() == ProfileType.POSTPAID_EMBARGO || viewModel.getProfileType() == ProfileType.BUSINESS_TYPE4) {
            binding.bottomNav.getMenu().getItem(0).setChecked(true);
        }
        if (viewModel.getProfileType() == ProfileType.POSTPAID_EMBARGO || viewModel.getProfileType() == ProfileType.BUSINESS_TYPE4) {
            updateState(false , true);
            binding.drawerLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.drawerLayout.setVisibility(View.VISIBLE);
            updateState(isTopLevelDestination(destination) , isTopLevelDestination(destination));
        }
    }

    /**
     * Returning true tells BottomNavigationView to show the tapped item as selected.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        trackFooterClick(item.getItemId());
        navigateToFooterDestination(item.getItemId());
        return true;
    }

    /**
     * Ids outside the five footer items are not tracked.
     */
    private void trackFooterClick(int itemId) {

        switch (itemId) {
            case R.id.footer_home:
                analytics.trackAction("global_nav|footer", "global_nav|footer|icon|home");
                break;
            case R.id.footer_my_billing:
                analytics.trackAction("global_nav|footer", "global_nav|footer|icon|billing");
                break;
            case R.id.footer_my_services:
                analytics.trackAction("global_nav|footer", "global_nav|footer|icon|my_services");
                break;
            case R.id.footer_setting:
                analytics.trackAction("global_nav|footer", "global_nav|footer|icon|settings");
                break;
            case R.id.footer_support:
                analytics.trackAction("global_nav|footer", "global_nav|footer|icon|support");
                break;
        }
    }

    /**
     * The type-four business and embargo profiles ignore the tapped item and always go to their
     * own single screen. Early-life profiles use the early_life actions, so an EARLY_LIFE_PREPAID
     * user tapping billing goes through action_global_early_life_MyBillFragment. An id that
     * matches no footer item causes no navigation.
     */
    private void navigateToFooterDestination(int id) {
        if (viewModel.getProfileType() == ProfileType.BUSINESS_TYPE4) {
            navController.navigate(R.id.action_global_BrightSpeedDayOnePlusFragment);
            return;
        }
        if (viewModel.getProfileType() == ProfileType.POSTPAID_EMBARGO) {
            navController.navigate(R.id.action_global_EmbargoFragment);
            return;
        }
        switch (id) {
            case R.id.footer_home:
                if (viewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || viewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
                    navController.navigate(R.id.action_global_HomeFragment);
                } else {
                    navController.navigate(R.id.action_global_Home);
                }
                break;
            case R.id.footer_my_billing:
                if (viewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || viewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
                    navController.navigate(R.id.action_global_early_life_MyBillFragment);
                } else {
                    navController.navigate(R.id.action_global_MyBillFragment);
                }
                break;
            case R.id.footer_my_services:
                if (viewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || viewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
                    navController.navigate(R.id.action_global_early_life_MyServiceFragment);
                } else {
                    navController.navigate(R.id.action_global_MyServiceFragment);
                }
                break;
            case R.id.footer_setting:
                if (viewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || viewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
                    navController.navigate(R.id.action_global_early_life_SettingsFragment);
                } else {
                    navController.navigate(R.id.action_global_SettingFragment);
                }
                break;
            case R.id.footer_support:
                if (viewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || viewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {

                    navController.navigate(R.id.action_global_early_life_SupportFragment);
                } else {
                    navController.navigate(R.id.action_global_SupportFragment);
                }
                break;
        }

    }

    /**
     * Sign-out is routed through the ViewModel action rather than navigating directly.
     */
    @Override
    public void goBack() {
        viewModel.triggerAction("bundle_action_signout");
    }

    @Override
    public void retry() {
        viewModel.triggerAction("bundle_action_session_expiry");
    }

    /**
     * The pending dialog is cleared before the username-update action is triggered, so the action
     * runs with no dialog still queued.
     */
    @Override
    public void dismiss() {
        viewModel.clearPendingDialog();
        viewModel.triggerAction("bundle_action_username_update");
    }

    /**
     * Builds the snackbar with empty text and puts the custom layout at index 0 of the snackbar's
     * own layout, so it sits in front of the default content. The background is green for success
     * and red otherwise. The margins of 15 and height of 150 are raw pixels, because setMargins
     * and LayoutParams take pixels. Layout params are changed only when they are FrameLayout or
     * CoordinatorLayout params; any other type is left as it is.
     */
    @SuppressLint("RestrictedApi")
    public Snackbar createCustomSnackbar(SnackBarData snackBarData, View snackbarAnchoredView, int duration) {
        Snackbar snackbar = Snackbar.make(snackbarAnchoredView, "", duration);
        // Inflating with a null parent discards the layout params of the layout's root element;
        // the snackbar layout supplies its own when the view is added.
        View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);

        TextView textViewMessage = customView.findViewById(R.id.textviewMessage);
        TextView textViewAction = customView.findViewById(R.id.textviewAction);
        ImageView imageViewStatus = customView.findViewById(R.id.imageViewStatus);
        ImageView imageViewClose = customView.findViewById(R.id.imageViewClose);

        textViewMessage.setText(snackBarData.getMessage());
        textViewAction.setText(snackBarData.getActionText());
        if (snackBarData.isSuccess()) {
            imageViewStatus.setImageResource(R.drawable.ic_success);
            snackbar.getView().setBackground(getResources().getDrawable(R.drawable.green_cornar_round_background));
        } else {
            //Error Message Snackbar
            imageViewStatus.setImageResource(R.drawable.ic_error);
            snackbar.getView().setBackground(getResources().getDrawable(R.drawable.red_cornar_round_background));
        }
        // The close icon dismisses only this snackbar instance.
        imageViewClose.setOnClickListener(v -> onSnackbarCloseClicked(snackbar, v));
        textViewAction.setOnClickListener(MainActivity::onSnackbarActionClicked);
        ViewGroup.MarginLayoutParams params = null;
        // Snackbar.make returns a view of type SnackbarLayout, which the cast and the addView call
        // below rely on.
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        if (snackbarView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            params.setMargins(15, 0, 15, 15);
            ((FrameLayout.LayoutParams) params).height = 150;
            ((FrameLayout.LayoutParams) params).width = FrameLayout.LayoutParams.MATCH_PARENT;
            snackbarView.setLayoutParams((FrameLayout.LayoutParams) params);
        } else if (snackbarView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
            params.setMargins(15, 0, 15, 15);
            ((CoordinatorLayout.LayoutParams) params).height = 150;
            ((CoordinatorLayout.LayoutParams) params).width = FrameLayout.LayoutParams.MATCH_PARENT;
            snackbarView.setLayoutParams((CoordinatorLayout.LayoutParams) params);
        }
        snackbarView.addView(customView, 0);
        return snackbar;
    }

    private static void onSnackbarCloseClicked(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    private static void onSnackbarActionClicked(View view) {

    }

    /**
     * Cancels notification id 1001; any exception is printed rather than thrown.
     * handleSessionEvent calls this when an outage is not resolved.
     */
    public void cancelInAppNotification() {
        try {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new TextBuilder tagged with the class's simple name on each call and stores it in
     * the logger field that onDialogAction and handleIntEvent write to.
     */
    @Override
    public TextBuilder getLogger() {
        logger = new TextBuilder(this.getClass().getSimpleName());
        return logger;
    }

    /**
     * Registered with this activity as lifecycle owner, so results are delivered only while it is
     * at least STARTED and the listener is removed when it is destroyed.
     */
    private void registerDialogResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "MainActivity",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if (requestKey.equalsIgnoreCase("MainActivity") && result != null) {
                            // Bundle.getInt returns 0 for a missing key; 0 matches no case below,
                            // so a result without an identifier does nothing.
                            int actionType = result.getInt("action-type");
                            int identifierKey = result.getInt("identifier-key");
                            switch (identifierKey) {
                                // Returning here and breaking in the other cases have the same
                                // effect, because nothing follows the switch.
                                case 206: {
                                    if (actionType == 1001) {
                                        shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/chat.html")), getString(R.string.your_device_needs_web_browser));
                                    }
                                }
                                return;
                                case 208: {
                                    if (actionType == 1001) {
                                        analytics.trackAction("sign_in|exception|modal|account_type_not_supported", "sign_in|exception|modal|account_type_not_supported|link|go_to_my_telco_website");
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dh.telco.example/")));
                                    }
                                }
                                break;
                                // Answers from the account selection menu, told apart by the
                                // clicked-event string.
                                case 209: {

                                    String action = result.getString("BUNDLE_KEY_CLICKED_EVENT");
                                    switch (action) {
                                        case "DIALOG_CLICK_LIST_CHANGE_NICKNAME": {
                                            analytics.trackAction("global|modal|select_account_menu", "global|modal|select_account_menu|link|give_account_nickname");
                                            showNickNameDialog();
                                        }
                                        break;

                                        case "DIALOG_CLICK_SIGN_OUT": {
                                            analytics.trackAction("global|modal|select_account_menu", "global|modal|select_account_menu|link|sign_out");
                                            viewModel.triggerAction("bundle_action_signout");
                                        }
                                        break;

                                        case "DIALOG_CLICK_LINK_ACCOUNT": {
                                            analytics.trackAction("global|modal|select_account_menu", "global|modal|select_account_menu|button|link_account");
                                            DialogLauncher.showAddAccountStepOneDialog(getSupportFragmentManager(), "MainActivity", 200);
                                        }
                                        break;

                                        case "DIALOG_CLICK_LIST_BACKGROUND": {
                                            // Rebuilt in the same order as in
                                            // showAccountSelectionDialog, so the clicked position
                                            // picks the same account.
                                            List<UserAccount> listAccount = new ArrayList<>(viewModel.getAccountsMap().values());
                                            int selected = result.getInt("BUNDLE_KEY_CLICKED_POSITION");
                                            // The previous account is saved before the switch,
                                            // even when the position is out of range. Only the
                                            // upper bound is checked: with 3 accounts, position 3
                                            // is ignored and 2 selects the last one.
                                            viewModel.pendingAccount = viewModel.getCurrentAccount();
                                            if (listAccount.size() > selected) {
                                                viewModel.currentAccount = listAccount.get(selected);
                                                analytics.trackAction("global|modal|select_account_menu", "global|modal|select_account_menu|switch_account|button|account");
                                                viewModel.switchAccount(viewModel.currentAccount);
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                                // Navigates to the selected tab's screen before selecting the
                                // account named in "account-number".
                                case 202: {
                                    navigateToFooterDestination(binding.bottomNav.getSelectedItemId());
                                    viewModel.selectAccountByNumber(result.getString("account-number"));
                                }
                                break;
                                case 205: { //signout
                                    if (actionType == 1001) {
                                        analytics.trackAction("global_nav|native|button|back|dialog|end_session", "global_nav|native|button|back|dialog|end_session|button|log_out");
                                        viewModel.triggerAction("bundle_action_signout");
                                    } else if (actionType == 1002) {
                                        analytics.trackAction("global_nav|native|button|back|dialog|end_session", "global_nav|native|button|back|dialog|end_session|button|cancel");
                                    }
                                }
                                break;
                                // finishAffinity closes this activity and the activities below it
                                // in the task that share its affinity.
                                case 1: {
                                    finishAffinity();
                                }
                                break;
                                // Opens the pre-login screen with the session-expiry action and
                                // then finishes this activity.
                                case 401: {
                                    Intent intent = PreLoginActivity.createIntent(MainActivity.this, "bundle_action_session_expiry");
                                    startActivity(intent);
                                    finish();
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Observation is tied to this activity's lifecycle, so events stop when it is destroyed.
     */
    public void observeAccountChanges() {

        viewModel.getHomeEvents().observe(this, event -> updateAlertsIndicator(event));
    }

    private void observeSessionState() {
        lifecycleObserver.getMonitorData().observe(this, event -> handleSessionEvent(event));
    }

    /**
     * Only ViewFlagsState values act; a count of 3 also refreshes the header and the alerts badge.
     */
    private void observeErrors() {

        viewModel.getViewFlags().observe(this, viewFlags -> {
            if (viewFlags instanceof ViewFlags.ViewFlagsState) {

                ViewFlags.ViewFlagsState state = (ViewFlags.ViewFlagsState) viewFlags;
                setLoading(state.visible);
                setEnabled(state.enabled);
                if (state.count == 3) {
                    updateAccountBadge();
                }

            }
        });
    }

    /**
     * Must run after setupNavigation; it adds the listener to the controller created there.
     */
    private void observeNavigation() {

        navController.addOnDestinationChangedListener((controller, destination, arguments) -> onDestinationChanged(controller, destination, arguments));
    }

    private void observeMainEvents() {

        viewModel.getScreenState().observe(this, actionResult -> handleActionResult(actionResult));
    }

    /**
     * A null payload is ignored. When a cause is present, a ResponseFailureException triggers
     * session expiry, a ResponseIoException calls refresh, anything else hides loading, and the
     * code switch is skipped. Otherwise the code picks the reaction; only code 7 without a Success
     * value, code 17 and code 21 fall through to hideLoading, and unknown codes return without it.
     */
    private void handleActionResult(Resource<ScreenState> actionResult) {

        ScreenState data = actionResult.getData();
        if (data == null) return;

        if (data instanceof ScreenState.ScreenStateData) {

            ScreenState.ScreenStateData metadata = (ScreenState.ScreenStateData) data;
            // setLoading receives the enabled flag and setEnabled receives the dismissible flag.
            setLoading(metadata.enabled);
            setEnabled(metadata.dismissible);

            if (data.cause != null) {
                if (data.cause instanceof ResponseFailureException) {
                    viewModel.triggerAction("bundle_action_session_expiry");
                } else if (data.cause instanceof ResponseIoException) {
                    refresh();
                } else {
                    hideLoading();
                }
                return;
            }

            switch (metadata.code) {
                case 7:
                    if (metadata.entries instanceof Result.Success) {
                        analytics.setCustomerType("");
                        // The Success value is cast to String and passed on as the argument for
                        // the cleared pre-login screen; the customer type is reset first.
                        openPreLoginCleared((String) ((Result.Success) metadata.entries).value);
                        return;
                    }
                    break;
                case 12:
                    updateAccountBadge();
                    return;
                case 13:
                    showPendingError();
                    updateAccountBadge();
                    reselectCurrentTab();
                    return;
                case 14:
                    // The label is added in brackets, so a label "E1" gives the suffix ":[E1]"; a
                    // null or empty label tracks nothing before the alert.
                    if (metadata.label!=null && !metadata.label.isEmpty()) {
                        analytics.trackError("myctl|postauth|error_loading_acct_details:["+metadata.label+"]");
                    }
                    showArchivedAccountAlert();
                    return;
                case 15:
                    if (metadata.label!=null && !metadata.label.isEmpty()) {
                        analytics.trackError("myctl|postauth|error_loading_acct_details:["+metadata.label+"]");
                    }
                    showAccountExceptionAlert();
                    return;
                case 16:
                    if (metadata.label!=null && !metadata.label.isEmpty()) {
                        analytics.trackError("myctl|postauth|error_loading_acct_details:["+metadata.label+"]");
                    }
                    showSmbPrepaidAlert();
                    return;
                case 17:
                    if (metadata.label!=null && !metadata.label.isEmpty()) {
                        analytics.trackError("myctl|postauth|error_loading_acct_details:["+metadata.label+"]");
                    }
                    break;
                // For a message of "Accepted" with count 1 and level 1, the home modem acceptance
                // page is tracked and the success message is shown. "Declined" only picks a page
                // and leaves the message empty, so no snackbar appears. A message or count that
                // matches nothing still calls trackPage with an empty string.
                case 20: {
                    SnackBarData snackBarData = new SnackBarData();
                    snackBarData.setStatus(true);
                    String analyticsPage = "";

                    String message = "";
                    switch (metadata.message) {
                        case "Declined": {
                            if (metadata.count == 1) {
                                if (metadata.level == 1) {
                                    analyticsPage = "home:alert_nba_modem_replacement_offer|declined|success";
                                } else {
                                    analyticsPage = "my_services|internet:nba_modem_replacement_offer|declined|success";
                                }
                            } else if (metadata.count == 2) {
                                analyticsPage = "home:alert_nba_out_of_service_credit_offer|declined|success";
                            }
                        }
                        break;

                        case "Accepted": {
                            if (metadata.count == 1) {
                                if (metadata.level == 1) {
                                    analyticsPage = "home:alert_nba_modem_replacement_offer|acceptance|success";
                                } else {
                                    analyticsPage = "my_services|internet:nba_modem_replacement_offer|acceptance|success";
                                }
                                message = getString(R.string.str_nbm_success_message);
                            } else if (metadata.count == 2) {
                                message = getString(R.string.str_nbm_credit_offer_success_message);
                                analyticsPage = "home:alert_nba_out_of_service_credit_offer|acceptance|success";
                            }
                        }
                        break;
                    }

                    analytics.trackPage(analyticsPage);
                    snackBarData.setMessage(message);
                    if (!message.isEmpty())
                        showSnackBar(snackBarData);
                }
                return;
                case 21:
                    break;
                default:
                    return;
            }
            hideLoading();
        }
    }


    /**
     * Only OutageResult payloads act, and both branches post them to the ViewModel. A resolved
     * outage refreshes the badge first; an unresolved one cancels the in-app notification after
     * posting.
     */
    private void handleSessionEvent(Object payload) {

        if (payload instanceof OutageResult) {
            OutageResult sessionEvent = (OutageResult) payload;
            HomeEvent.PayloadEvent payloadEvent = new HomeEvent.PayloadEvent();
            if (sessionEvent.isResolved()) {
                updateAccountBadge();
                payloadEvent.payload = sessionEvent;
                viewModel.postEvent(payloadEvent);
            } else {
                payloadEvent.payload = sessionEvent;
                viewModel.postEvent(payloadEvent);
                cancelInAppNotification();
            }
        }
    }

    /**
     * A text event with non-null text counts dismissed banners: with 3 banners, 3 dismissed shows
     * the blue dot and 2 dismissed shows the red one. With no banners, 0 >= 0 first selects blue,
     * and then the icon is hidden. A navigate event syncs the progress bar with the in-flight
     * count.
     */
    private void updateAlertsIndicator(HomeEvent homeEvent) {

        if (homeEvent instanceof HomeEvent.TextEvent) {
            if (((HomeEvent.TextEvent) homeEvent).getText() != null) {
                int count = 0;
                for (BannerItem bannerItem : viewModel.getBanners()) {
                    if (bannerItem.isDismissed()) {
                        count++;
                    }
                }
                if (count >= viewModel.getBanners().size()) {
                    binding.chatIcon.setVisibility(View.VISIBLE);
                    binding.chatIcon.setImageResource(R.drawable.blue_round);

                } else {
                    binding.chatIcon.setVisibility(View.VISIBLE);
                    binding.chatIcon.setImageResource(R.drawable.red_round);
                }
                if (viewModel.getBanners().isEmpty()) {
                    binding.chatIcon.setVisibility(View.GONE);
                }

            }
        }

        if (homeEvent instanceof HomeEvent.NavigateEvent) {
            setEnabled(false);
        }

    }

    /**
     * The start screen defaults to OverViewFragment; early-life profiles start on HomeFragment,
     * type-four business on the day-one-plus screen, and embargo on EmbargoAccountFragment. The
     * start destination is set on the inflated graph before setGraph, so the controller opens it
     * first. onNavigationReady is called even when the host fragment is missing.
     */
    public void setupNavigation() {

        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);

        int destination = R.id.OverViewFragment;
        if (viewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || viewModel.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
            destination = R.id.HomeFragment;
        } else if (viewModel.getProfileType() == ProfileType.BUSINESS_TYPE4) {
            destination = R.id.BrightSpeedDayOnePlusFragment;
        } else if (viewModel.getProfileType() == ProfileType.POSTPAID_EMBARGO) {
            destination = R.id.EmbargoAccountFragment;
        }
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            NavGraph navGraph = navHostFragment.getNavController().getNavInflater().inflate(R.navigation.nav_graph);

            navGraph.setStartDestination(destination);
            navController.setGraph(navGraph);
        }
        viewModel.onNavigationReady();
    }

    public void setupClickListeners() {

        binding.sideMenu.setOnClickListener(this::onSelectAccountClicked);
        binding.drawerLayout.setOnClickListener(this::onAlertsClicked);
    }

    /**
     * Tracks the header alerts tap, then navigates with the controller and the provided component.
     */
    private void onAlertsClicked(View view) {
        analytics.trackAction("global_nav|header", "global_nav|header|icon|alerts");
        NavigationHelper.navigateToAlerts(navController, ComponentProvider.provide());
    }

    private void onSelectAccountClicked(View view) {
        analytics.trackAction("global_nav|header", "global_nav|header|link|select_account_menu");
        showAccountSelectionDialog();
    }

    /**
     * A null argument shows nothing. A duration of 0 equals Snackbar.LENGTH_LONG, and the anchor
     * keeps the snackbar above the bottom nav.
     */
    @Override
    public void showSnackBar(SnackBarData snackBarData) {

        if (snackBarData == null)
            return;
        int duration = 0;
        Snackbar snackbar = createCustomSnackbar(snackBarData, binding.bottomNav, duration);
        snackbar.setAnchorView(binding.bottomNav);
        snackbar.show();
    }

    /**
     * Sets the header subtitle from the current account's first name.
     */
    @Override
    public void onRefresh() {

        binding.subtitleText.setText(viewModel.getCurrentAccount().getFirstNameAtHeader());
    }

    /**
     * Refreshes the header, then shows the red dot whenever any banner exists and hides the icon
     * when the list is null or empty. Unlike updateAlertsIndicator, it ignores whether banners
     * were dismissed, so 3 dismissed banners still give red here.
     */
    public void updateAccountBadge() {
        onRefresh();
        List<BannerItem> bannerList = viewModel.getBanners();
        if (bannerList != null && bannerList.size() > 0) {
            binding.chatIcon.setVisibility(View.VISIBLE);
            binding.chatIcon.setImageResource(R.drawable.red_round);
        } else if (bannerList == null || bannerList.size() == 0) {
            binding.chatIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A true argument clears input; a false argument shows progress.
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
     * The progress bar follows the ViewModel's in-flight count, not the argument: a count of 2
     * shows it, and 0 or less makes it INVISIBLE, keeping its space. The lock keeps the check and
     * the update together.
     */
    @Override
    public void setEnabled(boolean visible) {

        synchronized (lock) {

            if (viewModel.getInFlightCount() > 0) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else if (viewModel.getInFlightCount() <= 0) {
                binding.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * setSelectedItemId calls the item-selected listener, so tracking and navigation run just as
     * they do for a tap.
     */
    @Override
    public void showPage(int itemId) {
        binding.bottomNav.setSelectedItemId(itemId);
    }

    @Override
    public boolean canNavigate(NavDestination current, NavDestination expected, NavDestination target) {
        // True only when the controller exists, all three destinations are non-null, current and
        // expected are the same instance, and current differs from target. Instances are
        // compared with ==, not equals.
        return navController != null && current != null && expected != null && target != null && (current == expected) && (current != target);
    }

    /**
     * Navigates to the selected tab's screen again and then tells the ViewModel that the tab was
     * reselected; code 13 in handleActionResult calls this.
     */
    private void reselectCurrentTab() {
        navigateToFooterDestination(binding.bottomNav.getSelectedItemId());
        viewModel.onTabReselected();
    }

}
