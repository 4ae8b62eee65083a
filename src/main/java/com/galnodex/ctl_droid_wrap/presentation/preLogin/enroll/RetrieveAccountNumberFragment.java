/*
 * Lets a user look up an account number by email. The field is checked as an email when it loses
 * focus and on submit, and a valid submit calls verifyAccount on a fragment-scoped
 * EnrollViewModel. The fragment observes that view model's results and turns each draft's loading
 * flag, error cause and index into host calls, navigation to the success screen or a dialog.
 * Dialog buttons and the success screen's result come back as fragment results under the
 * RetrieveAccountNumberFragment key and are dispatched by identifier 2, 3 or 4.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.databinding.FragmentRetrieveAccountNumberBinding;

import app.util.DialogLauncher;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import app.ui.ToolbarTitleVisibilityListener;

import app.base.ScreenController;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

import common.Resource;

public class RetrieveAccountNumberFragment extends RetrieveAccountNumberFragmentBase<EnrollViewModel> {

    FragmentRetrieveAccountNumberBinding binding;
    private EnrollViewModel viewModel;
    private androidx.navigation.NavController navController;
    /**
     * Null unless the host context implements ScreenController; every use below checks it for null
     * first.
     */
    ScreenController listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than the activity, so this instance does not share its
        // EnrollModel or mode with fragments that use the activity scope.
        viewModel = new ViewModelProvider(this).get(EnrollViewModel.class);
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRetrieveAccountNumberBinding.inflate(inflater, container, false);
        // Both settings apply to the host activity's whole window, not just this fragment's view.
        getHostActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        analytics.trackPage("retrieve_account_number|form");

        setupViews();
        setupClickListeners();
        // Observation is tied to the view lifecycle and the dialog result listener to the fragment
        // itself, so each ends with its owner.
        observeState();
        registerDialogListener();

        return binding.getRoot();
    }

    private void setupViews() {
        binding.accountNumberInput.setOnFocusChangeListener(focusChangeListener);
        binding.accountNumberInput.addTextChangedListener(textWatcher);
        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.descriptionText, getResources().getString(R.string.retrieve_account_number)));

        binding.subtitleText.setText(getResources().getString(R.string.retrieve_account_number));
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getResources().getString(R.string.retrieve_acc_by_email_subtitle));
    }

    private void setupClickListeners() {
        binding.nextButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        analytics.trackAction("retrieve_account_number|form", "retrieve_account_number|form|button|submit");
        // Passing true makes validateEmail check the format regardless of view id, so a submit
        // never reaches verifyAccount with an invalid address.
        if (validateEmail(true, 0)) {
            viewModel.verifyAccount(binding.accountNumberInput.getText().toString().trim());
        }
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // Validation runs only when focus leaves the field, so typing alone shows no error.
        if (!hasFocus) {
            validateEmail(false, v.getId());
        }
    }

    private void handleState(Resource<EnrollDraftBase> draft) {
        EnrollDraftBase enrollDraft = draft.getContent();
        if (enrollDraft == null) return;
        if (enrollDraft instanceof EnrollDraftBase.EnrollDraft) {
            // Loading follows enabled on every post, including the enabled-false post made before
            // the outcome index is set.
            if (listener != null) {
                listener.setLoading(((EnrollDraftBase.EnrollDraft) enrollDraft).enabled);
            }
            // Only drafts from postErrorState carry a cause: ResponseFailureException asks the
            // host to retry, ResponseIoException to refresh, and any other throwable just hides
            // loading.
            if (enrollDraft.cause != null && listener != null) {
                if (enrollDraft.cause instanceof ResponseFailureException) {
                    listener.retry();
                } else if (enrollDraft.cause instanceof ResponseIoException) {
                    listener.refresh();
                } else {
                    listener.hideLoading();
                }
            }
        } else {
            return;
        }
        String title, message;
        // Indices come from verifyAccount: 6 and 14 open the success screen and differ only in the
        // final flag (false for 6, true for 14), 12 and 13 open dialogs, and 3 hides loading;
        // other values do nothing.
        switch (((EnrollDraftBase.EnrollDraft) enrollDraft).index) {
            case 6:
                // Passes the same request key and identifier 2 that onDialogResult maps to
                // onAccountRetrieved.
                accountNavigator.navigate(navController, accountNavigator.retrieveAccountSuccess("RetrieveAccountNumberFragment", 2, binding.accountNumberInput.getText().toString().trim(), false));
                break;
            case 12:
                analytics.trackPage("retrieve_account_number|exception_modal:only_brightspeed_accounts");
                title = "";
                message = getResources().getString(R.string.all_brspd_accts);
                String positiveText = getResources().getString(R.string.brightspeed_go_to_bright_speed_app);
                String negativeText = getResources().getString(R.string.cancel);
                // Identifier 4 routes the button press back to case 4 of onDialogResult.
                DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "RetrieveAccountNumberFragment", 4, title, message, positiveText, negativeText);
                break;
            case 13:
                analytics.trackPage("retrieve_account_number|exception_modal:no_accounts_found");
                title = "";
                message = getResources().getString(R.string.no_accts_found_with_this_email);
                String positiveText2 = getResources().getString(R.string.ok);
                // The negative label is empty; identifier 3 routes the result to case 3 of
                // onDialogResult.
                String negativeText2 = "";
                DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "RetrieveAccountNumberFragment", 3, title, message, positiveText2, negativeText2);
                break;
            case 14:
                accountNavigator.navigate(navController, accountNavigator.retrieveAccountSuccess("RetrieveAccountNumberFragment", 2, binding.accountNumberInput.getText().toString().trim(), true));
                break;
            case 3:
                if (listener != null) {
                    listener.hideLoading();
                }
                break;
        }
    }

    /** The success screen has closed: this screen closes too, back to where it was opened. */
    private void onAccountRetrieved() {
        navController.popBackStack();
    }

    private final View.OnFocusChangeListener focusChangeListener = this::onEmailFocusChanged;

    /**
     * Reads identifier-key and action-type from the result bundle; action 1001 is tracked as the
     * positive button and 1002 as the cancel link, matching the positive and negative texts passed
     * to DialogLauncher.
     */
    private void onDialogResult(String requestKey, Bundle data) {
        int receivedDataKey = data.getInt("identifier-key");
        int actionId = data.getInt("action-type");
        String eventTagExceptionModalFormat = "retrieve_account_number|exception_modal:%s";
        String eventActionTag = "retrieve_account_number|exception_modal:%s|button|%s";
        String eventTagExceptionModalOnlyBrightSpeedAccounts = String.format(eventTagExceptionModalFormat, "only_brightspeed_accounts");
        String eventActionTagExceptionModalOnlyBrightSpeedAccountsGoToBrightspeedApp = String.format(eventActionTag, "only_brightspeed_accounts", "go_to_brighspeed_app");
        String eventActionTagExceptionModalOnlyBrightSpeedAccountsCancel = "retrieve_account_number|exception_modal:only_brightspeed_accounts|link|cancel";
        String eventTagExceptionModalNoAccounts = String.format(eventTagExceptionModalFormat, "no_accounts_found");
        switch (receivedDataKey) {
            case 2:
                onAccountRetrieved();
                break;
            case 4:
                if (actionId == 1001) {
                    analytics.trackAction(eventTagExceptionModalOnlyBrightSpeedAccounts, eventActionTagExceptionModalOnlyBrightSpeedAccountsGoToBrightspeedApp);
                    // launch bright speed app.
                    if (listener != null) {
                        // The URI comes from getAccountNumber, which returns the repository's
                        // bottom-button link; shareContent also receives the message to show on a
                        // device without a web browser.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getAccountNumber()));
                        listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                } else if (actionId == 1002) {
                    analytics.trackAction(eventTagExceptionModalOnlyBrightSpeedAccounts, eventActionTagExceptionModalOnlyBrightSpeedAccountsCancel);
                }
                break;
            case 3:
                // Only the OK press is tracked; any other action id does nothing.
                if (actionId == 1001) {
                    analytics.trackAction(eventTagExceptionModalNoAccounts, "retrieve_account_number|exception_modal:no_accounts_found|button|ok");
                }
                break;
        }
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void observeState() {
        viewModel.getResult().observe(getViewLifecycleOwner(), this::handleState);
    }

    private void registerDialogListener() {
        getParentFragmentManager().setFragmentResultListener("RetrieveAccountNumberFragment", this, this::onDialogResult);
    }

    /**
     * Runs on every text change: it disables the button, then re-enables it only for non-blank
     * trimmed text. Example: "  " trims to empty and leaves the button disabled.
     */
    private boolean updateSubmitButton() {
        binding.nextButton.setEnabled(false);
        String textInput = binding.accountNumberInput.getText().toString().trim();
        if (textInput.length() == 0) {
            return false;
        } else {
            binding.nextButton.setEnabled(true);
            return true;
        }
    }

    private boolean validateEmail(boolean isCallFromSubmitClick, int viewId) {
        String currentEmailId = binding.accountNumberInput.getText().toString().trim();
        boolean isValid = true;
        binding.accountNumberLayout.setError("");
        if (isCallFromSubmitClick || viewId == R.id.editTextEmail) {
            if (currentEmailId.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(currentEmailId).matches()) {
                String errorMessage = getResources().getString(R.string.enter_valid_email_address);
                binding.accountNumberLayout.setError(errorMessage);
                isValid = false;
            }
        }
        if (isValid) {
            binding.accountNumberLayout.setError("");
        }
        return isValid;
    }
}
