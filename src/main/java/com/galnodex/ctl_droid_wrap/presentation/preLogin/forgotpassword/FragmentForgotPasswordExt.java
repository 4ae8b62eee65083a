/*
 * Screen for the forgot-password flow. Text watchers and button clicks feed
 * ForgotPasswordViewModel. ShowStep commands switch the layout between the username view and the
 * email view and enable the primary button. Update states drive the host's loading and error
 * handling, and the result dialogs. Each dialog is opened with the request key
 * "FragmentForgotPasswordExt" and a numeric id from 1 to 5. The same key is registered for
 * fragment results, so button taps return to handleResult with matching ids, which log analytics,
 * reset the flow or navigate back. Every page and action is tracked through AnalyticsTracker.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

import app.base.ScreenController;
import app.databinding.ForgotPasswordExtBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.ToolbarTitleVisibilityListener;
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
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

import textwatcher.SimpleTextWatcher;
import common.Resource;

/**
 * This fragment handles the forgot/reset password flow
 */
public class FragmentForgotPasswordExt extends ForgotPasswordBaseFragment<ForgotPasswordViewModel>
{

    /**
     * Assigned through ForgotPasswordAnalyticsBinder. onCreate tracks a page, so this must be set
     * by then.
     */
    AnalyticsTracker analytics;
    private ForgotPasswordExtBinding binding;
    /**
     * The host activity when it implements ScreenController, otherwise null. When it is null,
     * loading and error states are not forwarded.
     */
    private ScreenController listener;
    /**
     * True after a restore from saved state. onResume reads it once to keep the username text,
     * then resets it.
     */
    private boolean configChanged;
    /**
     * Marks that an invalid-email error is on the layout, so showEmailStep clears it the next time
     * it runs.
     */
    private boolean emailErrorShown;
    /**
     * Read from the "flow-post-auth" argument. When true, the forgot-username link stays hidden.
     */
    private boolean postAuthFlow;
    private NavController navController;

    /**
     * Analytics page name for the current step of the flow.
     *
     * @return the page name to request from analytics engine.
     */
    public String getScreenName()
    {
        // Step 1 maps to the username page; every other step maps to the email page.
        return viewModel.getStep() == 1 ? "forgot_password|enter_username" : "forgot_password|enter_email_address";
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that does not implement ScreenController throws ClassCastException here. The
            // exception is caught, so listener stays null.
            listener = (ScreenController) context;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            // onSaveInstanceState writes true for every save, so any restore counts as a
            // configuration change.
            configChanged = savedInstanceState.getBoolean("config-change-identifier", false);
        }
        if (getArguments() != null)
        {
            postAuthFlow = getArguments().getBoolean("flow-post-auth", false);
        }
        // ViewModelProvider(this) uses the base class's default factory. Scoping the view model to
        // this fragment keeps its step and inputs across recreation.
        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        navController = NavHostFragment.findNavController(FragmentForgotPasswordExt.this);
        // Tracked on each onCreate, so after recreation on the email step this records the email
        // page.
        analytics.trackPage(getScreenName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = ForgotPasswordExtBinding.inflate(inflater, container, false);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A normal resume on step 1 empties the username field. Through the text watcher, that
        // also clears the username in the view model and disables Next.
        if (!configChanged && viewModel.getStep() == 1)
        {
            this.binding.phoneInput.setText("");
        }
        configChanged = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("config-change-identifier", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(this.binding.helpText, this.getString(R.string.forgotPassword)));
        // Starts disabled; only a ShowStep command enables it.
        this.binding.primaryButton.setEnabled(false);
        observeCommands();
        observeUiState();
        listenForResults();
        // Forgot-username link: tracks the tap, hides the keyboard and navigates to the request
        // returned by dialogLogger.forgotUsername().
        this.binding.secondaryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                analytics.trackAction(getScreenName(), "forgot_password|enter_username|link|forgot_username");
                hideKeyboard(binding.contentLayout);
                final NavDeepLinkRequest action = dialogLogger.forgotUsername();
                dialogLogger.navigate(navController, action);
            }
        });
        this.binding.phoneInput.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit is forwarded. The view model ignores it unless the flow is on step 1.
                viewModel.onUsernameChanged(s.toString());
            }
        });
        this.binding.emailInput.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit is forwarded. The view model ignores it unless the flow is on step 2.
                viewModel.onEmailChanged(s.toString());
            }
        });
        this.binding.primaryButton.setOnClickListener(this::onSubmitClicked);
        // Bound to the view lifecycle, so the callback is removed with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                // From the email step, going back returns to step 1. It then replays the current
                // username text so the view model clears the email and re-sends display code 2
                // with the right Next state.
                if (viewModel.isEmailStep())
                {
                    viewModel.setStep(1);
                    String currentUsername = binding.phoneInput.getText() != null ? binding.phoneInput.getText().toString() : null;
                    viewModel.onUsernameChanged(currentUsername);
                }
                else
                {
                    // From the username step, going back resets everything and leaves the screen.
                    clearFields();
                    navController.popBackStack();
                }
            }
        });
    }

    private void onSubmitClicked(View v)
    {
        analytics.trackAction(getScreenName(), viewModel.getStep() == 1 ? "forgot_password|enter_username|button|next" : "forgot_password|enter_email_address|button|submit");
        hideKeyboard(binding.contentLayout);
        // On the email step the address format is checked locally. An invalid address shows an
        // error and sends no request.
        if (viewModel.getStep() == 2)
        {
            String value = binding.emailInput.getText().toString();
            if (!ValidationUtils.isValidEmail(value))
            {
                binding.emailLayout.setError(getString(R.string.str_enter_valid_email));
                emailErrorShown = true;
                return;
            }
        }
        viewModel.onNext();
    }

    private void observeUiState()
    {
        viewModel.getUiState().observe(getViewLifecycleOwner(), this::handleUiEvent);
    }

    private void listenForResults()
    {
        getParentFragmentManager().setFragmentResultListener("FragmentForgotPasswordExt", this, this::handleResult);
    }

    private void observeCommands()
    {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::applyCommand);
    }

    private void handleUiEvent(Resource<ForgotPasswordState> resource)
    {
        ForgotPasswordState state = resource.getData();
        // A Resource with no data is ignored.
        if (state == null)
        {
            return;
        }
        if (state instanceof ForgotPasswordState.Update)
        {
            ForgotPasswordState.Update update = (ForgotPasswordState.Update) state;
            // With a host present, the loading flag is forwarded. A non-null cause is handed to
            // the host (retry, refresh or hideLoading) and no step dialog is shown. Without a
            // host, the step switch runs even when a cause is set.
            if (listener != null)
            {
                listener.setLoading(update.loading);
                if (state.cause != null)
                {
                    Throwable cause = state.cause;
                    if (cause instanceof ResponseFailureException)
                    {
                        listener.retry();
                    }
                    else if (cause instanceof ResponseIoException)
                    {
                        listener.refresh();
                    }
                    else
                    {
                        listener.hideLoading();
                    }
                    return;
                }
            }
            int step = update.step;
            switch (step)
            {
            // Step 1 means the username was accepted, so only the email page is tracked; the view
            // change comes from a ShowStep command.
            case 1:
                analytics.trackPage("forgot_password|enter_email_address");
                break;
            case 2:
                analytics.trackPage("forgot_password|enter_username|modal|exception|no_username_found");
                DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotPasswordExt", 1, "", getString(R.string.str_not_found_username), "", getResources().getString(R.string.ok));
                break;
            case 3:
                String title = "";
                String message;
                if (update.shellProfile)
                {
                    analytics.trackPage("forgot_password|shell_profile");
                    message = getResources().getString(R.string.str_pwd_reset_msg_shell_profile, update.username, update.email);
                }
                else
                {
                    analytics.trackPage("forgot_password|success");
                    title = getString(R.string.str_check_your_email);
                    message = getResources().getString(R.string.str_pwd_reset_msg, update.email);
                }
                // Dialog id 4 is used for the shell-profile message and id 3 for the plain success
                // message. handleResult closes the flow for both ids.
                DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "FragmentForgotPasswordExt", update.shellProfile ? 4 : 3, title, message, getString(R.string.ok));
                break;
            case 4:
                analytics.trackPage("forgot_password|enter_email_address|modal|exception|email_address_doesnt_match");
                // Step 4 means the email did not match the username. Both values are put into the
                // failure text.
                DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "FragmentForgotPasswordExt", 5, "", getResources().getString(R.string.str_pwd_reset_failure_msg, update.email, update.username), getString(R.string.ok));
                break;
            case 5:
                analytics.trackPage("forgot_password|enter_username|modal|exception|brightspeed_username");
                // Two-action dialog with id 2. Its result carries an action-type that handleResult
                // uses to choose between opening the help URL and only logging.
                DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "FragmentForgotPasswordExt", 2, "", getString(R.string.str_forgot_pwd_brspd_transfered), getString(R.string.go_to_brightspeed_site), getResources().getString(R.string.try_again_diff_username));
                break;
            }

        }
    }

    private void handleResult(String requestKey, Bundle result)
    {
        // The id matches the number passed to DialogLauncher for each dialog. action-type tells
        // apart the buttons of the two-action dialog with id 2.
        int code = result.getInt("identifier-key");
        int action = result.getInt("action-type");
        String event = null;
        String label = null;
        switch (code)
        {
        case 1:
            event = "forgot_password|enter_username|modal|exception|no_username_found";
            label = "forgot_password|enter_username|modal|exception|no_username_found|link|ok";
            break;
        case 2:
            event = "forgot_password|enter_username|modal|exception|brightspeed_username";
            if (action == 1001)
            {
                label = "forgot_password|enter_username|modal|exception|brightspeed_username|button|go_to_brightspeed_site";
                if (listener != null)
                {
                    // Opens the view model's help URL in a VIEW intent through the host, passing a
                    // string resource alongside it. Nothing is opened when there is no host.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getHelpText()));
                    listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                }
            }
            else
            {
                label = "forgot_password|enter_username|modal|exception|brightspeed_username|link|try_again_with_different_username";
            }
            break;
        case 3:
            // Both success dialogs (ids 3 and 4) reset the flow and pop back off this screen.
            clearFields();
            event = "forgot_password|success";
            label = "forgot_password|success|link|ok";
            navController.popBackStack();
            break;
        case 4:
            clearFields();
            event = "forgot_password|shell_profile";
            label = "forgot_password|shell_profile|link|ok";
            navController.popBackStack();
            break;
        case 5:
            event = "forgot_password|enter_email_address|modal|exception|email_address_doesnt_match";
            label = "forgot_password|enter_email_address|modal|exception|email_address_doesnt_match|link|ok";
            break;
        }
        // Ids outside 1 to 5 leave both values null, so nothing is tracked.
        if (event != null && label != null)
        {
            analytics.trackAction(event, label);
        }
    }

    private void applyCommand(ForgotPasswordCommand command)
    {
        if (command instanceof ForgotPasswordCommand.ShowStep)
        {
            ForgotPasswordCommand.ShowStep displayStep = (ForgotPasswordCommand.ShowStep) command;
            // Display code 1 shows the username view with Next disabled, code 2 uses the
            // nextEnabled flag, and code 3 shows the email view with the submitEnabled flag. Any
            // other code is ignored.
            int step = displayStep.step;
            switch (step)
            {
            case 1:
                showUsernameStep(false);
                break;
            case 2:
                showUsernameStep(displayStep.nextEnabled);
                break;
            case 3:
                showEmailStep(displayStep.submitEnabled);
                break;
            }

        }
    }

    /**
     * Resets the flow and clears the input fields on this screen/fragment
     */
    private void clearFields()
    {
        // The reset comes first so the flow is on step 1 when the fields are cleared. The view
        // model then ignores the email watcher and stores "" for the username.
        viewModel.resetFlow();
        binding.phoneInput.setText("");
        binding.emailInput.setText("");
    }

    /**
     * The parameter enables Submit. Any pending invalid-email error is removed whenever this view
     * is shown.
     */
    private void showEmailStep(boolean showStep)
    {
        binding.phoneLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.VISIBLE);
        binding.primaryButton.setText(this.getString(R.string.submit));
        binding.primaryButton.setEnabled(showStep);
        binding.titleText.setText(getString(R.string.str_wht_email_uname_under));
        binding.secondaryButton.setVisibility(View.INVISIBLE);
        if (emailErrorShown)
        {
            binding.emailLayout.setError("");
            emailErrorShown = false;
        }
    }

    /**
     * The parameter enables Next. The forgot-username link is hidden (INVISIBLE) during the
     * post-auth flow.
     */
    private void showUsernameStep(boolean userNameConfirmedAsValid)
    {
        binding.emailLayout.setVisibility(View.GONE);
        binding.phoneLayout.setVisibility(View.VISIBLE);
        binding.primaryButton.setText(getString(R.string.next));
        binding.primaryButton.setEnabled(userNameConfirmedAsValid);
        binding.titleText.setText(getString(R.string.what_is_ctl_user_name));
        if (postAuthFlow)
        {
            binding.secondaryButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding.secondaryButton.setVisibility(View.VISIBLE);
        }
    }

}
