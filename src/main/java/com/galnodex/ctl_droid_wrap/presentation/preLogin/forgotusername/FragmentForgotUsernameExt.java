/*
 * Hosts the forgot-username screen. The email field feeds the view model on every change, form
 * events toggle the submit button, and UI states open dialogs. Each dialog's answer comes back
 * through one fragment result listener keyed "FragmentForgotUsernameExt". The base class's
 * onAttach runs injection, and onCreate relies on analytics being set by then. A host that does
 * not implement ScreenController leaves listener null, which skips loading and error handling and
 * stops the browser hand-off. Depending on the answer, a dialog stays here, starts the sign-up,
 * opens another graph or ends on the auth screen.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import app.databinding.ForgotUsernameExtBinding;

import app.base.ScreenController;
import common.Resource;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import textwatcher.SimpleTextWatcher;
import app.helpers.NavigationHelper;
import app.prefs.PrefsStore;
import app.ui.ToolbarTitleVisibilityListener;
import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.ValidationUtils;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

public class FragmentForgotUsernameExt extends BaseForgotUsernameFragment<ForgotUsernameViewModel> {
    /**
     * Host activity as a ScreenController. It stays null if the attach context does not implement
     * it, and every use below checks for null first.
     */
    private ScreenController listener;
    private NavController navController;
    private ForgotUsernameExtBinding binding;
    /**
     * Package-visible so ForgotUsernameAnalyticsInjector can assign it; from onCreate on it is
     * used without a null check.
     */
    AnalyticsTracker analytics;
    /**
     * True while the invalid-email error is showing, so setSubmitEnabled clears the error once
     * rather than on every keystroke.
     */
    private boolean emailErrorShown;

    /* LIFECYCLE */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A failed cast is printed and swallowed, leaving listener null instead of failing the
        // attach.
        try {
            listener = (ScreenController) context;
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) uses the factory from getDefaultViewModelProviderFactory, which
        // the base class replaces with the Hilt fragment factory.
        viewModel = new ViewModelProvider(this).get(ForgotUsernameViewModel.class);
        navController = NavHostFragment.findNavController(this);
        analytics.trackPage(getScreenName());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = ForgotUsernameExtBinding.inflate(inflater, container, false);
        // Keeps the soft keyboard hidden when the window gains focus. This changes the host
        // activity's window, not only this fragment.
        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.helpText, getString(R.string.forgotUserName)));
        // Starts disabled; only a FORM_STATE event with a non-empty email enables it.
        binding.primaryButton.setEnabled(false);
        // Both observers use the view lifecycle owner, so they stop at onDestroyView and are added
        // afresh each time the view is created.
        observeFormEvents();
        observeUiState();
        // Registered with this fragment as lifecycle owner; calling it again for a recreated view
        // replaces the earlier listener for the same key.
        listenForDialogResults();


        binding.primaryButton.setOnClickListener(this::onSubmitClicked);

        binding.usernameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is forwarded untrimmed; the view model trims it and ignores it unless
                // its step is 1.
                viewModel.onUsernameChanged(s.toString());
            }
        });


        // Tied to the view lifecycle, so it is removed with the view. It clears both the view
        // model and the input field before popping back.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                resetForm();
                navController.popBackStack();
            }
        });
    }

    /**
     * Page name tracked in onCreate and used as the screen name for the submit action.
     */
    public String getScreenName() {
        return "forgot_username|enter_email_address";
    }

    /**
     * Draws each Resource from the view model; a null content is ignored.
     */
    private void render(Resource<ForgotUsernameUiState> resource) {
        final ForgotUsernameUiState state = resource.getContent();
        if (state == null) {
            return;
        }
        if (state instanceof ForgotUsernameUiState.Content) {
            final ForgotUsernameUiState.Content content = (ForgotUsernameUiState.Content) state;
            String title, message, positiveText;
            String negativeText;
            // With a host present, loading is mirrored, and any state carrying a cause is handed
            // to the host and ends here, before the step switch. So a sign-up that fails with an
            // error is reported through the host, not by the step 8 dialog. Without a host, the
            // switch still runs.
            if (listener != null) {
                listener.setLoading(content.loading);
                final Throwable cause = content.cause;
                if (cause != null) {
                    // ResponseFailureException asks the host to retry and ResponseIoException asks
                    // it to refresh; any other cause only hides loading.
                    if (cause instanceof ResponseFailureException) {
                        listener.retry();
                    } else if (cause instanceof ResponseIoException) {
                        listener.refresh();
                    } else {
                        listener.hideLoading();
                    }
                    return;
                }
            }
            // The loading state has step 0 and falls to default. Each dialog gets an identifier
            // that handleDialogResult switches on: step 1 uses 1, 3 uses 2, 4 uses 3, 6 uses 4, 5
            // uses 5 or 6 by account count, 7 uses 7 and 8 uses 8.
            final int step = content.step;
            switch (step) {
                case 1:
                    analytics.trackPage("forgot_username|success");
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", 1, getString(R.string.str_check_your_email), getResources().getString(R.string.str_username_emailed, content.username), "", getResources().getString(R.string.ok));
                    break;
                case 2:
                    if (listener != null) {
                        listener.hideLoading();
                    }
                    break;
                case 3:
                    analytics.trackPage("forgot_username|success:with_brightspeed_profiles");
                    title = getString(R.string.str_check_your_email);
                    message = getResources().getString(R.string.str_forgot_username_profile_hybrid, content.username);
                    positiveText = getString(R.string.str_goto_ctl_sign_in);
                    negativeText = getResources().getString(R.string.go_to_brightspeed_site);
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", 2, title, message, positiveText, negativeText);
                    break;
                case 4:
                    analytics.trackPage("forgot_username|enter_email_address|modal|exception|all_brightspeed_usernames");
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", 3, "", getString(R.string.brightspeed_acc_transfered_username_msg), getString(R.string.go_to_brightspeed_site), getResources().getString(R.string.cancel));
                    break;
                case 5:
                    final int count = content.accountCount;
                    // With no accounts there is nothing to offer, so only the loading indicator is
                    // hidden.
                    if (count == 0) {
                        if (listener != null) {
                            listener.hideLoading();
                        }
                        return;
                    }
                    title = getString(R.string.str_create_a_uname_question);
                    positiveText = getString(R.string.str_signup_for_uname);
                    negativeText = getString(R.string.str_no_try_diff_uname);

                    String postfixMsg;
                    String subHeading = content.username;
                    // The address is shortened with AppUtils.truncate and a limit of 3 before use;
                    // an empty result selects the message without a service address.
                    String addressLine = AppUtils.truncate(content.addressLine, 3);
                    if (count == 1) {
                        analytics.trackPage("forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:one_account");
                        if (addressLine.isEmpty()) {
                            postfixMsg = getResources().getString(R.string.str_create_acod_profile_modal_msg_single_acc_without_service_address, subHeading);
                        } else {
                            postfixMsg = getResources().getString(R.string.str_create_acod_profile_modal_msg_single_acc, addressLine, subHeading);
                        }
                    } else {
                        analytics.trackPage("forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:multiple_accounts");
                        postfixMsg = getResources().getString(R.string.str_create_acod_profile_modal_msg_multiple_accs, subHeading);
                    }
                    message = postfixMsg;

                    // One account opens dialog 5, whose action 1001 signs up directly. Two or more
                    // open dialog 6, whose action 1001 saves the response and moves to the Acod
                    // username screen.
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", count == 1 ? 5 : 6, title, message, positiveText, negativeText);
                    break;
                case 6:
                    analytics.trackPage("forgot_username|enter_email_address|modal|no_match_found");
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", 4, "", getString(R.string.str_forgot_username_noaccts_msg), getString(R.string.str_register_for_username), getString(R.string.str_try_diff_email));
                    break;
                case 7:
                    analytics.trackPage("forgot_username|acod_username_sign_up|success");
                    title = getString(R.string.str_your_ctl_username_created);
                    message = getResources().getString(R.string.str_acod_user_created_successfully, content.username);
                    negativeText = getResources().getString(R.string.ok);
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", 7, title, message, "", negativeText);
                    break;
                case 8:
                    analytics.trackPage("forgot_username|acod_username_sign_up|modal|error|username_unable_to_be_created");
                    title = getString(R.string.str_your_ctl_username_not_created);
                    message = getResources().getString(R.string.str_acod_user_creation_failed);
                    negativeText = getResources().getString(R.string.ok);
                    DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotUsernameExt", 8, title, message, "", negativeText);
                    break;
                default:
                    break;
            }
        }
    }

    private void observeUiState() {
        viewModel.getUiState().observe(getViewLifecycleOwner(), this::render);
    }

    private void listenForDialogResults() {
        // Every dialog in render is launched with the tag "FragmentForgotUsernameExt", the same
        // key registered here, so this one listener receives each answer.
        getParentFragmentManager().setFragmentResultListener("FragmentForgotUsernameExt", this, this::handleDialogResult);
    }

    /**
     * Reads the dialog identifier and the chosen action; the identifiers match those passed in
     * render. Cases that break end on the auth screen through navigateToAuth, and cases that
     * return stay here. For example, dialog 2 with action 1001 resets and goes to auth, while its
     * other action opens the site and stays.
     */
    private void handleDialogResult(String key, Bundle bundle) {
        // Bundle.getInt returns 0 for an absent key, so a missing identifier hits the default case
        // and does nothing, and a missing action takes the branch for actions other than 1001.
        final int dialogId = bundle.getInt("identifier-key");
        final int actionId = bundle.getInt("action-type");
        String screenName;
        switch (dialogId) {
            case 1:
                analytics.trackAction("forgot_username|success", "forgot_username|success|link|ok");
                resetForm();
                break;
            case 2:
                screenName = "forgot_username|success:with_brightspeed_profiles";
                if (actionId == 1001) {
                    analytics.trackAction(screenName, "forgot_username|success:with_brightspeed_profiles|button|go_to_my_northwind_sign_in");
                    resetForm();
                    break;
                }
                analytics.trackAction(screenName, "forgot_username|success:with_brightspeed_profiles|link|go_to_brightspeed_site");
                if (listener != null) {
                    // The external URL comes from the service through the view model. The host
                    // starts the view intent, with the your_device_needs_web_browser text passed
                    // along.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getBrightspeedUrl()));
                    listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                }
                return;
            case 3:
                screenName = "forgot_username|enter_email_address|modal|exception|all_brightspeed_usernames";
                if (actionId != 1001) {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|exception|all_brightspeed_usernames|link|cancel");
                } else {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|exception|all_brightspeed_usernames|button|go_to_brightspeed_site");
                    if (listener != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getBrightspeedUrl()));
                        listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
                return;
            case 4:
                screenName = "forgot_username|enter_email_address|modal|no_match_found";
                if (actionId != 1001) {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|no_match_found|link|try_different_email_address");
                } else {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|no_match_found|button|register_for_username");
                    // Clears the form before leaving for the enrollment graph.
                    resetForm();
                    navController.navigate(R.id.action_to_enrollmentGraph);
                }
                return;
            case 5:
                screenName = "forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:one_account";
                if (actionId == 1001) {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:one_account|button|sign_up_for_username");
                    // Starts the sign-up with the first stored account; the outcome comes back
                    // through render as step 7 or 8.
                    viewModel.submitAcodSignUp();
                } else {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:multiple_accounts|link|no_try_different_email_address");
                }
                return;
            case 6:
                screenName = "forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:multiple_accounts";
                if (actionId == 1001) {
                    // resetForm does not clear the view model's stored response, so getResponse
                    // still returns the Acod response saved here under "acod-response" for the
                    // next screen.
                    resetForm();
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:multiple_accounts|button|sign_up_for_username");
                    PrefsStore.getInstance().put("acod-response", viewModel.getResponse());
                    final NavDirections action_fragmentForgotUsername_to_fragmentAcodUsername =
                            ForgotUsernameFragmentDirections.actionFragmentForgotUsernameToFragmentAcodUsername();
                    ForgotUsernameFragmentDirections.navigate(navController, action_fragmentForgotUsername_to_fragmentAcodUsername);
                } else {
                    analytics.trackAction(screenName, "forgot_username|enter_email_address|modal|exception|no_user_found|billing_account_found:multiple_accounts|link|no_try_different_email_address");
                }
                return;
            case 7:
                // handle sign up successfully
                analytics.trackAction("forgot_username|acod_username_sign_up|success", "forgot_username|acod_username_sign_up|success|link|ok");
                // Both sign-up outcomes reset only the view model, not the input field, then reach
                // navigateToAuth through the break.
                viewModel.reset();
                break;
            case 8:
                // handle acod user creation failed
                analytics.trackAction("forgot_username|acod_username_sign_up|modal|error|username_unable_to_be_created", "forgot_username|acod_username_sign_up|modal|error|username_unable_to_be_created|link|ok");
                viewModel.reset();
                break;
            default:
                return;
        }
        navigateToAuth();
    }

    private void navigateToAuth() {
        NavigationHelper.navigate(navController, ForgotUsernameNavActions.actionToAuthFragment());
    }

    private void observeFormEvents() {
        // Receives the form events the view model publishes, for as long as the view exists.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleFormEvent);
    }

    private void handleFormEvent(ForgotUsernameFormEvent event) {
        if (event instanceof ForgotUsernameFormEvent.FormState) {
            final ForgotUsernameFormEvent.FormState state = (ForgotUsernameFormEvent.FormState) event;
            // For example, FORM_STATE with enabled true copies true and falls into the shared
            // call, RESET_FORM skips the copy and disables, and any other kind matches no case and
            // changes nothing.
            boolean enabled = false;
            switch (state.kind) {
                case ForgotUsernameFormEvent.FORM_STATE:
                    enabled = state.enabled;
                    // Don't return so as to set the enabled state
                case ForgotUsernameFormEvent.RESET_FORM:
                    setSubmitEnabled(enabled);
                    break;
            }
        }
    }

    private void resetForm() {
        viewModel.reset();
        binding.usernameInput.setText("");
        binding.primaryButton.setEnabled(false);
    }

    private void setSubmitEnabled(final boolean flag) {
        // Restores the field, the button label and the title every time, not only the enabled
        // flag, so each keystroke on step 1 rewrites them.
        binding.usernameLayout.setVisibility(View.VISIBLE);
        binding.primaryButton.setText(getString(R.string.submit));
        binding.primaryButton.setEnabled(flag);
        binding.titleText.setText(getString(R.string.str_wht_email_uprofile_under));
        if (emailErrorShown) {
            binding.usernameLayout.setError("");
            emailErrorShown = false;
        }
    }

    private void onSubmitClicked(final View view) {
        hideKeyboard(binding.contentRoot);
        // Validation applies only on step 1 and uses the raw field text. An invalid email shows an
        // error and sends nothing, and the next edit clears that error through setSubmitEnabled.
        if (viewModel.getStep() == 1 && !ValidationUtils.isValidEmail(binding.usernameInput.getText().toString())) {
            binding.usernameLayout.setError(getString(R.string.str_enter_valid_email));
            emailErrorShown = true;
            return;
        }
        // Tracked only after validation passes.
        analytics.trackAction(getScreenName(), "forgot_username|enter_email_address|button|submit");
        viewModel.submitEmail();
    }
}
