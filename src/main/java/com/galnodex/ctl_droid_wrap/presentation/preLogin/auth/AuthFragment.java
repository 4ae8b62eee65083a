/*
 * Runs the sign-in screen. After its view is created it subscribes to OAuth results, biometric
 * sign-in steps, view state and account-detail events. It then plays an intro animation that can
 * redirect to the welcome screen, and starts sign-in through biometrics or the host's browser
 * OAuth flow. Results from those flows go back into the view model, whose account-detail events
 * choose the next screen or an alert dialog. Each dialog it opens gets the request key
 * "AuthFragment" and a numeric identifier, and one fragment-result listener switches on that
 * identifier to route the user's choice. The host context is cast to its callback interfaces in
 * onAttach, and many steps skip the host call when that left it null.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import app.databinding.AuthFragmentBinding;

import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.TextBuilder;
import app.util.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertAction;
import com.galnodex.ctl_droid_wrap.model.AlertMessage;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManagerImpl;
import com.galnodex.ctl_droid_wrap.utils.oauth.OAuthResult;

import java.util.ArrayList;

import app.base.ScreenController;
import app.dialog2.AccountSelectionSheet;
import app.dialog2.AlertDialogFragment;
import common.Resource;
import callbacks.AuthCallbacks;
import analytics.AnalyticsTracker;

/**
 * State set in onAttach and onCreate (host callbacks, view model, biometric manager) lasts as long
 * as the fragment. The binding is set per view in onCreateView, and navController and
 * delayedRedirect are set per view in initialize, so navigation and timeout methods need
 * onViewCreated to have run first.
 */
public class AuthFragment extends AuthFragmentBase<AuthViewModelExt> {

  private static final String TAG = AuthFragment.class.getSimpleName();

  /**
   * Each branch in the event and OAuth handlers writes a short label through this builder, so the
   * sequence of sign-in outcomes can be followed.
   */
  private final TextBuilder                    logger           = new TextBuilder(TAG);
  /**
   * Formats the account or order number that appears in bold in the account exception dialog.
   */
  TextHelper               accountNumberFormatter;
  /**
   * Holds the most recent AlertDialogFragment built by the three alert-dialog methods; each call
   * replaces it.
   */
  private       AlertDialogFragment alertDialog      = null;
  AuthFragmentBinding binding;
  /**
   * Created in initialize with navigateToWelcome as its callback; cancelSignInTimeout calls cancel
   * on it when sign-in fails or a browser or generic error dialog is answered.
   */
  private       IntroAnimator       delayedRedirect;
  /**
   * Looked up in initialize, so every navigate call in this class depends on onViewCreated having
   * run.
   */
  private       NavController       navController;
  private       AuthViewModelExt    viewModel;
  /**
   * Cast from the host context in onAttach. It stays null if that cast, or the one before it,
   * throws, which is why most uses check for null first.
   */
  private       ScreenController     authHost;
  /**
   * Cast from the host context before authHost in the same try block. If the context is not an
   * AuthCallbacks, neither field is set; if it is one but not a ScreenController, only this field
   * is set.
   */
  private       AuthCallbacks       oAuthFlow;
  AnalyticsTracker         analytics;
  /**
   * Taken from the view model in onCreate and handed to the biometric manager; initialize also
   * reports hardware availability through it.
   */
  private       ClBiometricManager.StatusCallback      biometricCallback;
  /**
   * Built in onCreate with this fragment and the callback, and added as a lifecycle observer; its
   * auth results drive handleSignInStep.
   */
  private       ClBiometricManager    biometricManager;

    /**
     * Must run after navController can be found and before attemptSignIn: it loads the OAuth data
     * that startOAuthSignIn later passes to the host, and it starts the intro whose callback
     * navigates.
     */
    private void initialize() {
        navController = NavHostFragment.findNavController(this);

        viewModel.loadOAuthData();

        delayedRedirect = new IntroAnimator(binding.animationView, this::navigateToWelcome);

        delayedRedirect.playIntro();

        // Reports whether biometric hardware exists through the callback's setAuthenticated;
        // skipped when either object was not built.
        if (biometricCallback != null && biometricManager != null) {
            biometricCallback.setAuthenticated(biometricManager.isHardwareAvailable());
        }

        // Passes the current dark-mode setting of the context to the view model on every view
        // creation.
        viewModel.setDarkMode(AppUtils.isDarkMode(getContext()));
    }

    /**
     * With no saved token, shows the biometric prompt unless the view model already records a
     * prompt or authorization in progress. With a token, it skips the prompt and loads account
     * details directly; the outcome arrives later as an auth event.
     */
    private void tryBiometricLogin() {
        if (viewModel.getAuthToken() == null) {
            if(!viewModel.isBiometricPrompted())
                biometricManager.authenticate();
        } else {
            viewModel.loadAccountDetails();
        }
    }

    /**
     * The else branch runs both when a token exists and when the host gave no OAuth callbacks. In
     * either case account details load only if the prompted flag is false. Example: token null and
     * oAuthFlow null leads to loadAccountDetails, not to a browser flow.
     */
    private void startOAuthSignIn() {
        if (viewModel.getAuthToken() == null && oAuthFlow != null) {
            if(!viewModel.isBiometricPrompted())
                oAuthFlow.startAuthorization(viewModel.getOAuthData());
        } else {
            if(!viewModel.isBiometricPrompted())
                viewModel.loadAccountDetails();
        }
    }

    /**
     * The destinations are compared by reference against graph nodes, so the redirect happens only
     * while the auth screen is current. If the intro callback fires after the user has moved to
     * enrollment or a forgot-credentials screen, nothing happens. An empty "bundle_action" marks
     * this as the plain redirect, in contrast to the sign-out value used in
     * navigateToWelcomeAfterSignOut.
     */
    private void navigateToWelcome() {
        boolean isOnAuthScreen = navController.getCurrentDestination() == navController.getGraph().findNode(R.id.AuthFragment);

        boolean isOnWelcomeScreen = navController.getCurrentDestination() == navController.getGraph().findNode(R.id.WelcomeFragment);

        if (isOnAuthScreen && !isOnWelcomeScreen) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_action", "");
            navController.navigate(R.id.action_AuthFragment_to_WelcomeFragment, bundle);
        }
    }

    /**
     * getContentIfNotHandled hands out each event only once, so an event delivered again to a new
     * view observer does not repeat a navigation or reopen a dialog.
     */
    private void handleAuthEvent(Resource<AuthEvent> authEvent) {
        AuthEvent event = authEvent.getContentIfNotHandled();

        if (event == null) {
            return;
        }

        if (event instanceof AuthEvent.AuthEventUpdate) {
            AuthEvent.AuthEventUpdate data = (AuthEvent.AuthEventUpdate) event;

            // Any non-empty message from the update is sent to analytics inside the error label
            // before the switch, whatever the auth type.
            if (data.message != null && !data.message.isEmpty()) {
                analytics.trackError("myctl|postauth|error_loading_acct_details:[" + data.message + "]");
            }

            switch (data.authType) {
                // Asks the host to show the account number, then opens the main activity, which
                // finishes this activity.
                case NAVIGATE_TO_HOME:
                    logger.withText("NAVIGATE_TO_HOME");
                    if (authHost != null) {
                        authHost.showMessage(viewModel.getAccountNumber());
                    }
                    openMainActivity();
                    break;

                // All three errors share the exception dialog. That dialog stores the account as
                // selected, so its "try this account again" choice (identifier 204, button 1) can
                // fetch the same account again.
                case ACCOUNT_NUMBER_NULL_ERROR:
                case EARLY_LIFE_ORDER_NUMBER_NOT_FOUND:
                case DVAR_ERROR_DIALOG:
                    showAccountExceptionDialog(data.account);
                    logger.withText("DVAR_ERROR_DIALOG/ACCOUNT_NUMBER_NULL_ERROR/EARLY_LIFE_ORDER_NUMBER_NOT_FOUND");
                    break;

                case DVAR_NO_ACCOUNT_FOUND_DIALOG:
                    logger.withText("DVAR_NO_ACCOUNT_FOUND_DIALOG");
                    showAccountArchivedDialog();
                    break;

                case DEF_ACCOUNT_AND_ACCOUNT_ARRAY_EMPTY:
                    logger.withText("DEF_ACCOUNT_AND_ACCOUNT_ARRAY_EMPTY");
                    showNoAccountsDialog();
                    break;

                case TOKEN_EXPIRED:
                    logger.withText("TOKEN_EXPIRED");
                    showSessionExpiredDialog();
                    break;

                case CSXB_ERROR:
                    logger.withText("CSXB_ERROR");
                    showAccountTypeNotSupportedDialog();
                    break;

                // Besides any message logged above, a fixed WebServiceException label is sent
                // before the generic error dialog (identifier 207) is shown.
                case FAILURE:
                    analytics.trackError("myctl|postauth|error_loading_acct_details:[WebServiceException]");
                    logger.withText("FAILURE");
                    showGenericErrorDialog();
                    break;

                // No dialog here; the host is only asked to refresh.
                case NO_INTERNET:
                    logger.withText("NO_INTERNET");
                    if (authHost != null) {
                        authHost.refresh();
                    }
                    break;

                case SUCCESS:
                    logger.withText("SUCCESS");
                    break;

                // Disables the host before leaving; handleUiState enables it again on the
                // SIGNING_OUT view state.
                case SIGNED_OUT:
                    logger.withText("SIGNED_OUT");
                    if (authHost != null) {
                        authHost.setEnabled(false);
                    }
                    navigateToWelcomeAfterSignOut();
                    break;
            }
        }
    }


    /**
     * Step 1 asks the view model for the auth token. Steps 2 and 3 both run attemptSignIn again,
     * which picks biometrics or OAuth anew. A null step, or any other value, is ignored.
     */
    private void handleSignInStep(Resource<Integer> stepResource) {
        Integer step = stepResource.getData();

        if (step == null) { return; }

        if (step == 1) {
            viewModel.fetchAuthToken();
        }

        if (step == 2) {
            attemptSignIn();
        }

        if (step == 3) {
            attemptSignIn();
        }

    }

    /**
     * Only the content variant of the state is handled. The first two cases set the status text on
     * the root layout, and SIGNING_OUT enables the host, paired with setEnabled(false) on the
     * SIGNED_OUT event.
     */
    private void handleUiState(AuthViewState authViewState) {
        if (authViewState instanceof AuthViewState.AuthViewStateContent) {

            AuthViewState.AuthViewStateContent state = (AuthViewState.AuthViewStateContent) authViewState;

            switch (state.authType) {
                case CALLING_GET_ACCOUNT_DETAIL:
                    binding.rootLayout.setText(getString(R.string.auth_screen_getting_your_account_details));
                    break;

                case INVALID_UI_STATE:
                    binding.rootLayout.setText("");
                    break;

                case SIGNING_OUT:
                    if (authHost != null) {
                        authHost.setEnabled(true);
                    }
                    break;
            }
        }
    }

    /**
     * Finishes the hosting activity after starting the main one, so the back button does not
     * return to this sign-in screen.
     */
    private void openMainActivity() {
        Intent toMainActivity = new Intent(requireActivity(), MainActivity.class);
        startActivity(toMainActivity);
        requireActivity().finish();
    }

    private void observeAccountDetails() {
        viewModel.getAuthEvents()
                .observe(getViewLifecycleOwner(), this::handleAuthEvent);
    }

    private void observeBiometricEvents() {
        biometricManager.getAuthResult()
                .observe(getViewLifecycleOwner(), this::handleSignInStep);
    }

    /**
     * One listener for the "AuthFragment" request key routes every dialog result by its
     * "identifier-key". 207 and 208 come from the generic and browser dialogs; 203, 204 and 205
     * come from the three alert dialogs; 209 from the account sheet; 206 from the no-accounts
     * dialog; 401 from the session-expired dialog. The listener is bound to this fragment's
     * lifecycle and is registered last in onViewCreated.
     */
    private void registerDialogResultListener() {
        // Observe the dialog selection results.
        getParentFragmentManager().setFragmentResultListener("AuthFragment", this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(String key, Bundle bundle) {
                        // Results under any other key, or with no bundle, are ignored.
                        if (key.equalsIgnoreCase("AuthFragment") && bundle != null) {
                            // Get the result;
                            bundle.getInt("action-type");
                            int identifier = bundle.getInt("identifier-key");

                            switch (identifier) {
                                case 207:
                                case 208:
                                    // Answering the generic or a browser error dialog stops the
                                    // pending intro redirect, so the screen stays where it is.
                                    cancelSignInTimeout(null);
                                    break;
                                case 200:
                                    authHost.goBack();
                                    break;

                                case 202:
                                    openMainActivity();
                                    break;

                                case 203:
                                    String actionKey = bundle.getString("BUNDLE_KEY_CLICKED_EVENT");
                                    // Button numbers follow the actions added in
                                    // showAccountArchivedDialog. With one account the actions are
                                    // chat and close, so button 2 is close. With several accounts
                                    // button 2 is the switch action, and the same account-count
                                    // test decides which branch runs.
                                    switch(actionKey) {
                                        case "DIALOG_CLICK_BUTTON_1":
                                            analytics.trackAction("myctl|postauth|error_loading_acct_details|account_archived",
                                                    "myctl|postauth|error_loading_acct_details|account_archived|link|chat_for_past_bills");
                                            if (authHost != null) {
                                                authHost.shareContent(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("https://www.provider.example/home/help/chat.html")),
                                                        getString(R.string.your_device_needs_web_browser));
                                            }
                                            break;
                                        case "DIALOG_CLICK_BUTTON_2":
                                            if(viewModel.getAccounts().size() > 1) {
                                                analytics.trackAction("myctl|postauth|error_loading_acct_details|account_archived",
                                                        "myctl|postauth|error_loading_acct_details|account_archived|link|switch_to_different_account");
                                                showAccountSwitchDialog();
                                            }
                                            else {
                                                analytics.trackAction("myctl|postauth|error_loading_acct_details|account_archived",
                                                        "myctl|postauth|error_loading_acct_details|account_archived|link|close");
                                                authHost.goBack();
                                            }
                                            break;
                                        case "DIALOG_CLICK_BUTTON_3":
                                            analytics.trackAction("myctl|postauth|error_loading_acct_details|account_archived",
                                                    "myctl|postauth|error_loading_acct_details|account_archived|link|close");
                                            if (authHost != null) {
                                                authHost.goBack();
                                            }
                                            break;
                                        default:
                                    }
                                    break;

                                case 209:
                                    String sign_out_actionKey1 = bundle.getString("BUNDLE_KEY_CLICKED_EVENT");
                                    switch(sign_out_actionKey1) {
                                        case "DIALOG_CLICK_SIGN_OUT":
                                            analytics.trackAction("myctl|postauth|error_loading_acct_details|switch_account",
                                                    "myctl|postauth|error_loading_acct_details|switch_account|link|cancel");
                                            break;
                                        case "DIALOG_CLICK_LIST_BACKGROUND":
                                            analytics.trackAction("myctl|postauth|error_loading_acct_details|switch_account",
                                                    "myctl|postauth|error_loading_acct_details|switch_account|button|select_account");
                                            // The clicked position indexes getAccountList, the
                                            // same list handed to the selection sheet in
                                            // showAccountSwitchDialog. The chosen account is then
                                            // fetched, and its outcome comes back as a new auth
                                            // event.
                                            int selected_Position = bundle.getInt("BUNDLE_KEY_CLICKED_POSITION");
                                            UserAccount item = viewModel.getAccountList().get(selected_Position);
                                            // Fetching account details
                                            viewModel.fetchAccountDetail(item);
                                            break;
                                        default:
                                    }
                                    break;
                                case 204:
                                    String account_Exception1 = bundle.getString("BUNDLE_KEY_CLICKED_EVENT");
                                    switch(account_Exception1) {
                                        case "DIALOG_CLICK_BUTTON_1":
                                            analytics.trackAction("myctl|postauth|error_loading_acct_details",
                                                    "myctl|postauth|error_loading_acct_details|link|try_this_account_again");
                                            // Calling api again with same account details
                                            if(viewModel.getSelectedAccount() != null)
                                                viewModel.fetchAccountDetail(viewModel.getSelectedAccount());
                                            break;
                                        case "DIALOG_CLICK_BUTTON_2":
                                            // With more than one account let the user choose a different one, otherwise sign out
                                            if(viewModel.getAccountCount() > 1) {
                                                analytics.trackAction("myctl|postauth|error_loading_acct_details",
                                                        "myctl|postauth|error_loading_acct_details|link|switch_accounts");
                                                showAccountSwitchDialog();
                                            } else {
                                                analytics.trackAction("myctl|postauth|error_loading_acct_details",
                                                        "myctl|postauth|error_loading_acct_details|link|sign_out");
                                                authHost.goBack();
                                            }
                                            break;
                                        case "DIALOG_CLICK_BUTTON_3":
                                            analytics.trackAction("myctl|postauth|error_loading_acct_details",
                                                    "myctl|postauth|error_loading_acct_details|link|sign_out");
                                            authHost.goBack();
                                            break;
                                        default:
                                    }
                                    break;
                                case 205:
                                    String account_Exception_actionKey = bundle.getString("BUNDLE_KEY_CLICKED_EVENT");
                                    switch (account_Exception_actionKey) {
                                        case "DIALOG_CLICK_BUTTON_1":
                                            analytics.trackAction("sign_in|exception|modal|account_type_not_supported",
                                                    "sign_in|exception|modal|account_type_not_supported|link|go_to_my_provider_website");
                                            if(authHost != null) {
                                                authHost.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dh.provider.example/")),
                                                        getString(R.string.your_device_needs_web_browser));
                                            }
                                            break;
                                        case "DIALOG_CLICK_BUTTON_2":
                                            // Mirrors showAccountTypeNotSupportedDialog, which
                                            // adds the switch action only when getAccounts has
                                            // more than one entry; otherwise button 2 is close.
                                            if (viewModel.getAccounts().size() > 1) {
                                                analytics.trackAction("sign_in|exception|modal|account_type_not_supported",
                                                        "sign_in|exception|modal|account_type_not_supported|link|switch_to_other_account");
                                                showAccountSwitchDialog();
                                            } else {
                                                analytics.trackAction("sign_in|exception|modal|account_type_not_supported",
                                                        "sign_in|exception|modal|account_type_not_supported|link|close");
                                                authHost.goBack();
                                            }
                                            break;
                                        case "DIALOG_CLICK_BUTTON_3":
                                            analytics.trackAction("sign_in|exception|modal|account_type_not_supported",
                                                    "sign_in|exception|modal|account_type_not_supported|link|close");
                                            authHost.goBack();
                                            break;
                                        default:
                                    }
                                    break;
                                case 401:
                                    // The session-expired dialog's single OK starts sign-in again
                                    // by the biometric or OAuth path.
                                    attemptSignIn();
                                    break;

                                case 206: {
                                    analytics.trackAction("sign_in|modal|exception|no_account_need_to_add_one",
                                            "sign_in|modal|exception|no_account_need_to_add_one|link|ok");
                                    // Pops this screen, then opens the add-account dialog under
                                    // the same key with identifier 200, whose result goes to case
                                    // 200 and calls the host's goBack.
                                    navController.popBackStack();
                                    DialogLauncher.showAddAccountStepOneDialog(getParentFragmentManager(), "AuthFragment", 200);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Without OAuth callbacks from the host, no browser results are observed at all.
     */
    private void observeOAuthResults() {
        if (oAuthFlow == null) {
            return;
        }

        oAuthFlow.getOAuthResults().observe(getViewLifecycleOwner(), new Observer<Resource<OAuthResult>>() {
            @Override
            public void onChanged(Resource<OAuthResult> resultResource) {
                // Each result is acted on once: the screen shown again (back from forgot username)
                // gets the last result again and would follow its link once more.
                OAuthResult result = resultResource.getContentIfNotHandled();

                if(result == null) return;

                if (result instanceof OAuthResult.OAuthResault) {
                    OAuthResult.OAuthResault oAuthResultData = (OAuthResult.OAuthResault) result;

                    int resultCode = oAuthResultData.resultCode;
                    String errorMessage = oAuthResultData.errorMessage;

                    // The flag is true only for code 18, logged as PERFORMING_AUTHORIZATION, and
                    // every other code resets it to false. While it is true, startOAuthSignIn,
                    // tryBiometricLogin and the code-17 restart below all hold back from starting
                    // another prompt or flow.
                    viewModel.setBiometricPrompted(resultCode == 18);

                    // Any error text is sent to the view model with a PRE_AUTH_ERROR prefix before
                    // the code is handled, whatever the code.
                    if (errorMessage != null) {
                        viewModel.sendBrowserInfo("PRE_AUTH_ERROR:" + errorMessage);
                    }

                    switch (resultCode) {
                        case 3:
                            logger.withText("ENROLL");
                            navigateToEnrollment();
                            break;

                        case 1:
                            logger.withText("FORGOT_USERNAME_PASSWORD");
                            navigateToForgotUsername();
                            break;

                        case 2:
                            logger.withText("FORGOT_PASSWORD");
                            navigateToForgotPassword();
                            break;

                        case 4:
                            logger.withText("SELF_INSTALL");
                            navigateToBelreNia((Bundle) null);
                            break;

                        case 20:
                            logger.withText("BROWSER_NOT_INSTALLED");
                            showNoBrowserDialog();
                            break;

                        case 17:
                            logger.withText("INITIALISED");
                            // Code 17 restarts the host's auth flow after 1000 ms through a
                            // Handler on the current thread, unless the flag set above is true.
                            // Because code 17 itself clears the flag, the delayed restart always
                            // runs here.
                            if(!viewModel.isBiometricPrompted()) {
                                // Restart the auth flow after a one second delay
                                new Handler().postDelayed(() -> retryOAuth(), 1000);
                            }
                            break;

                        case 18:
                            logger.withText("PERFORMING_AUTHORIZATION");
                            break;

                        case 16:
                            logger.withText("TOKEN_AVAILABLE");
                            // The browser package is stored before the token is saved.
                            viewModel.setBrowserInfo(oAuthResultData.browserPackage); // set browser info before saving
                            viewModel.saveAuthToken(oAuthResultData.tokenData);
                            break;

                        case 14:
                            logger.withText("BROWSER_CANNOT_LOAD");
                            // Codes 14 and 19 both show the browser-cannot-load dialog, whose
                            // identifier 208 later cancels the redirect when answered.
                            showBrowserCannotLoadDialog();
                            break;

                        case 15:
                            logger.withText("TOKEN_NULL");
                            // Codes 15, 10, 9, 7, 13, 8, 11 and 12 all only cancel the intro
                            // redirect, with no dialog, and differ just in their log label.
                            cancelSignInTimeout(null);
                            break;

                        case 10:
                            logger.withText("TAB_SHOWN_REQUEST_URL_NULL");
                            cancelSignInTimeout(null);
                            break;

                        case 9:
                            logger.withText("TAB_NAVIGATION_FAILED");
                            cancelSignInTimeout(null);
                            break;

                        case 7:
                            logger.withText("CUSTOM_TAB_INTENT_ERROR");
                            cancelSignInTimeout(null);
                            break;

                        case 13:
                            logger.withText("AUTHORIZATION_RESPONSE_ERROR");
                            cancelSignInTimeout(null);
                            break;

                        case 19:
                            logger.withText("GENERAL_ERROR");
                            showBrowserCannotLoadDialog();
                            break;

                        case 8:
                            logger.withText("PERFORM_AUTH_ERROR");
                            cancelSignInTimeout(null);
                            break;

                        case 11:
                            logger.withText("RESULT_CANCELED");
                            cancelSignInTimeout(null);
                            break;

                        case 12:
                            logger.withText("RESULT_ERROR");
                            cancelSignInTimeout(null);
                            break;

                        case 5:
                            logger.withText("RESTART_SIGN_IN");
                            // Code 5 starts sign-in again through attemptSignIn, which chooses
                            // biometrics or OAuth.
                            attemptSignIn();
                            break;
                    }

                }
            }

            // Kept in the observer so the delayed lambda for code 17 can call the host's
            // restartAuthFlow.
            private void retryOAuth() {
                oAuthFlow.restartAuthFlow();
            }
        });
    }

    private void observeUiState() {
        // Passes every view state to handleUiState while the view lifecycle is active.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), authViewStateMistake -> handleUiState(authViewStateMistake));
    }

    /**
     * Picks biometrics when the manager says they are enabled, otherwise the OAuth path. It is
     * called from onViewCreated, sign-in steps 2 and 3, the session-expired dialog and OAuth code
     * 5.
     */
    public void attemptSignIn() {
        if (biometricManager.isBiometricEnabled()) {
            tryBiometricLogin();
        } else {
            startOAuthSignIn();
        }
    }

    //Navigation Start
    public void navigateToEnrollment() {
        // Reached from OAuth code 3. Logs the enroll link, then moves to the enrollment graph.
        analytics.trackAction("in_app_web_content|azure_sign_in",
                "in_app_web_content|azure_sign_in|link|enroll");
        navController.navigate(R.id.action_to_enrollmentGraph);
    }

    public void navigateToForgotPassword() {
        // Reached from OAuth code 2. Directions come from AuthNavigator with a false argument, and
        // AuthNavigator performs the navigation.
        analytics.trackAction("in_app_web_content|azure_sign_in",
                "in_app_web_content|azure_sign_in|link|forgot_password");

        NavDirections directions = AuthNavigator.getForgotPasswordDirections(false);

        AuthNavigator.navigateTo(navController, directions);
    }

    public void navigateToForgotUsername() {
        // Reached from OAuth code 1; the forgot-username directions are built and followed through
        // AuthNavigator.
        analytics.trackAction("in_app_web_content|azure_sign_in",
                "in_app_web_content|azure_sign_in|link|forgot_username");

        NavDirections directions = AuthNavigator.getForgotUsernameDirections();

        AuthNavigator.navigateTo(navController, directions );
    }

    public void navigateToBelreNia(Bundle bundle) {
        // Reached from OAuth code 4 with a null bundle; logs the modem-install link and moves to
        // the belreNia graph.
        analytics.trackAction("in_app_web_content|azure_sign_in",
                "in_app_web_content|azure_sign_in|link|install_your_new_modem");
        navController.navigate(R.id.action_to_belreNiaGraph);
    }
    //Navigation End

    public void cancelSignInTimeout(Bundle bundle) {
        // Called for OAuth failure codes and when the generic or browser dialogs are answered. It
        // needs initialize to have created delayedRedirect.
        delayedRedirect.cancel();
    }

    public void navigateToWelcomeAfterSignOut() {
        // The host decides through canNavigate, given the current, auth and welcome nodes; nothing
        // happens without a host. The bundle flags the welcome screen with
        // "bundle_action_signout".
        if (authHost == null) { return; }

        boolean shouldNavigate = authHost.canNavigate(navController.getCurrentDestination(),
                navController.getGraph().findNode(R.id.AuthFragment),
                navController.getGraph().findNode(R.id.WelcomeFragment));

        if (shouldNavigate) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_action", "bundle_action_signout");
            navController.navigate(R.id.action_AuthFragment_to_WelcomeFragment, bundle);
        }
    }

    // Dialogs Implementation
    public void showBrowserCannotLoadDialog() {
        // Uses identifier 208, shared with showNoBrowserDialog, so answering either one cancels
        // the intro redirect in the result listener.
        analytics.trackPage("app_load|error|modal|technical_difficulties_azure_sign_in_unavailable");

        DialogLauncher.showMaterialTwoActionsCancellableDialog(getParentFragmentManager(), "AuthFragment",
                208, getResources().getString(R.string.there_is_problem),
                getString(R.string.browser_cannot_load_message), getResources().getString(R.string.ok),
                "", false);
    }

    public void showNoBrowserDialog() {
        // Shown for OAuth code 20, with the same identifier and single OK label as the
        // browser-cannot-load dialog.
        analytics.trackPage("app_load|exception|modal|need_web_browser");

        DialogLauncher.showMaterialTwoActionsCancellableDialog(getParentFragmentManager(), "AuthFragment",
                208, getResources().getString(R.string.there_is_problem),
                getString(R.string.no_browser_installed_for_sign_in), getResources().getString(R.string.ok),
                "", false);
    }

    public void showAccountTypeNotSupportedDialog() {
        // The dialog has an empty title and three message lines. Its actions are the website link,
        // a switch action only with more than one account, and close. With a single account,
        // button 2 is therefore close, matching case 205.
        analytics.trackPage("sign_in|exception|modal|account_type_not_supported");

        String title = "";

        ArrayList<AlertMessage> messageList = new ArrayList<>();
        messageList.add(new AlertMessage(getString(R.string.smb_prepaid_alert_message1), "customeDialogLine1"));
        messageList.add(new AlertMessage(getString(R.string.smb_prepaid_alert_message2), "customeDialogLine2"));
        messageList.add(new AlertMessage(getString(R.string.smb_prepaid_alert_message3), "customeDialogLine3"));

        ArrayList<AlertAction> actionList = new ArrayList<>();
        actionList.add(new AlertAction(getString(R.string.smb_prepaid_alert_go_to_mya_website), false));

        if (viewModel.getAccounts().size() > 1) {
            analytics.trackPage("sign_in|exception|modal|account_type_not_supported:multiple_accounts");

            actionList.add(new AlertAction(getString(R.string.switchToDifferent), false));
        } else {
            analytics.trackPage("sign_in|exception|modal|account_type_not_supported:only_one_account");
        }

        actionList.add(new AlertAction(getString(R.string.close_camel)));

        alertDialog = AlertDialogFragment.newInstance("AuthFragment", 205, title, messageList, actionList);
        alertDialog.show(getParentFragmentManager(), AlertDialogFragment.class.getSimpleName());
    }

    public void showAccountArchivedDialog() {
        // Identifier 203, and it cannot be dismissed by back or outside taps. The extra third
        // message line and the switch action both appear only when getAccounts has more than one
        // entry, and analytics records which variant was shown.
        analytics.trackPage("myctl|postauth|error_loading_acct_details|account_archived");

        String title = getString(R.string.weAreSorry);

        ArrayList<AlertMessage> messageList = new ArrayList<>();
        messageList.add(new AlertMessage(getString(R.string.account_is_archived_no_longer_available), "customeDialogLine1"));
        messageList.add(new AlertMessage(getString(R.string.copies_of_past_bill_chat_with_us), "customeDialogLine2"));

        if (viewModel.getAccounts().size() > 1) {
            messageList.add(new AlertMessage(getString(R.string.or_no_account_match_dialog), "customeDialogLine3"));
        }

        ArrayList<AlertAction> actionList = new ArrayList<>();
        actionList.add(new AlertAction(getString(R.string.chat_for_past_bills), false));

        if (viewModel.getAccounts().size() > 1) {
            analytics.trackPage("myctl|postauth|error_loading_acct_details|account_archived:multiple_accounts");

            actionList.add(new AlertAction(getString(R.string.switchToDifferent), false));
        } else {
            analytics.trackPage("myctl|postauth|error_loading_acct_details|account_archived:only_one_account");
        }

        actionList.add(new AlertAction(getString(R.string.close_camel)));

        alertDialog = AlertDialogFragment.newInstance("AuthFragment", 203, title, messageList, actionList);
        alertDialog.setCancelable(false);
        alertDialog.show(getParentFragmentManager(), AlertDialogFragment.class.getSimpleName());
    }

    public void showAccountExceptionDialog(UserAccount account) {
        // Stores the account first, so the dialog's "try this account again" button can fetch it
        // again through getSelectedAccount.
        viewModel.setSelectedAccount(account);

        analytics.trackPage("myctl|postauth|error_loading_acct_details");

        String title = getString(R.string.weAreSorry);

        ArrayList<AlertMessage> messageList = new ArrayList<>();

        String firstPart = getString(R.string.account_exception) + ", ";
        // Early-life prepaid and postpaid profiles show their order number; every other profile
        // shows the account number.
        String number = (account.getProfileType() == ProfileType.EARLY_LIFE_PREPAID ||
                account.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID) ?  account.getOrderNumber() :  account.getNumber();

        String line1 = firstPart + accountNumberFormatter.formatPhoneWithExtension(number) + ".";

        SpannableString line1Text = new SpannableString(line1);
        // The bold span starts where the prefix ends. Example: a 20-character account_exception
        // string makes firstPart 22 characters long with its ", ", so characters 22 to the end,
        // the formatted number and the final period, are bold.
        line1Text.setSpan(new StyleSpan(Typeface.BOLD), firstPart.length(), line1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageList.add(new AlertMessage(line1Text, "customeDialogLine1"));

        messageList.add(new AlertMessage(getString(R.string.account_exception_switch), "customeDialogLine2"));

        if (viewModel.getAccountCount() > 1) {
            messageList.add(new AlertMessage(getString(R.string.or), "customeDialogLine3"));
        }

        String chatText = getString(R.string.account_exception_action);

        // The phrase "chat with us" is 12 characters long, so the end index covers exactly that
        // phrase within the action text.
        int startChatIndex = chatText.indexOf("chat with us");
        int endChatIndex = startChatIndex + 12;
        SpannableString spanStringChatWithUs = new SpannableString(chatText);
        spanStringChatWithUs.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        analytics.trackAction("myctl|postauth|error_loading_acct_details",
                                "myctl|postauth|error_loading_acct_details|link|chat_with_us");
                        if (authHost != null) {
                            authHost.shareContent(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.provider.example/home/help/chat.html")),
                                    getString(R.string.your_device_needs_web_browser));
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(requireContext(),R.color.blue_dark_blue));
                    }
                },
                startChatIndex, endChatIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        messageList.add(new AlertMessage(spanStringChatWithUs, "customeDialogLine4"));

        messageList.add(new AlertMessage(getString(R.string.account_exception_apologize), "customeDialogLine5"));

        // Actions are try again, switch (only with more than one account) and sign out. With one
        // account, button 2 is sign out, which case 204 handles by going back.
        ArrayList<AlertAction> actionList = new ArrayList<>();
        actionList.add(new AlertAction(getString(R.string.try_this_account_again)));

        if (viewModel.getAccountCount() > 1) {
            actionList.add(new AlertAction(getString(R.string.switchToDifferent), false));
        }

        actionList.add(new AlertAction(getString(R.string.sign_out)));

        alertDialog = AlertDialogFragment.newInstance("AuthFragment",
                204, title, messageList, actionList);

        alertDialog.setCancelable(false);
        alertDialog.show(getParentFragmentManager(), AlertDialogFragment.class.getSimpleName());
    }

    public void showNoAccountsDialog() {
        // Identifier 206; its OK leads the result listener to pop this screen and open the
        // add-account dialog.
        analytics.trackPage("sign_in|modal|exception|no_account_need_to_add_one");

        DialogLauncher.showMaterialTwoActionsCancellableDialog(getParentFragmentManager(), "AuthFragment",
                206, "", getString(R.string.no_accounts),
                "", getString(R.string.ok), false);
    }

    public void showAccountSwitchDialog() {
        // Identifier 209, and it cannot be cancelled. The sheet gets getAccountList, and the
        // clicked position from its result is looked up in that same list.
        analytics.trackPage("myctl|postauth|error_loading_acct_details|switch_account");

        DialogFragment accountSelection = AccountSelectionSheet.newInstance("AuthFragment",
                209, viewModel.getAccountList());

        accountSelection.setCancelable(false);
        accountSelection.show(getParentFragmentManager(), AccountSelectionSheet.class.getSimpleName());
    }

    public void showSessionExpiredDialog() {
        // Identifier 401 with one OK action; the result listener answers it by running
        // attemptSignIn again.
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "AuthFragment",
                401, getString(R.string.sessionExpired),
                getResources().getString(R.string.sign_in_again_to_view_your_account), getString(R.string.ok));
    }

    public void showGenericErrorDialog() {
        // Identifier 207; answering it only cancels the intro redirect, with no retry.
        DialogLauncher.showMaterialTwoActionsCancellableDialog(getParentFragmentManager(), "AuthFragment",
                207, "", getResources().getString(R.string.something_went_wrong),
                getResources().getString(R.string.ok), "", false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Both casts share one try block, so any failure is printed and leaves whichever casts had
        // not completed as null, instead of failing the attach.
        super.onAttach(context);
        try {
            oAuthFlow = (AuthCallbacks) context;
            authHost = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it lasts across view recreation. The
        // biometric manager is built once per fragment and follows the fragment lifecycle, not the
        // view lifecycle.
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AuthViewModelExt.class);
        biometricCallback = viewModel.getBiometricCallback();
        biometricManager = new ClBiometricManagerImpl(AuthFragment.this, biometricCallback);
        getLifecycle().addObserver(biometricManager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the host visible while this view exists; onDestroyView turns it off again.
        if (authHost != null) {
            authHost.setVisible(true);
        }
        binding = AuthFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (authHost != null) {
            authHost.setVisible(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observers are added before initialize and attemptSignIn so that results from those calls
        // are caught. initialize must come before attemptSignIn because it finds navController and
        // loads the OAuth data that attemptSignIn uses. Every observer uses the view lifecycle
        // owner, so a recreated view registers them again.
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(R.color.light_blue_darker_blue);
        observeOAuthResults();
        observeBiometricEvents();
        observeUiState();
        observeAccountDetails();
        initialize();
        attemptSignIn();
        registerDialogResultListener();
    }

}
