/*
 * Dialog for changing either the profile email or the billing (service info) email, chosen by the
 * DialogType that newInstance packs into the arguments and onCreate reads back. onCreateView
 * creates the view model, fills the fields for that type and subscribes to two view-model streams:
 * view state (loading, error cause, failure message) and save results, which close the dialog and
 * send a fragment result under the caller's request key. A text watcher and a focus listener keep
 * the save button and the inline errors of the two email fields in step. onSaveClicked validates
 * both fields before calling the matching update. Answers from the confirmation dialog come back
 * through a fragment result listener keyed by this class's simple name.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.EmailAddressChangeDialogBinding;
import app.ui.ToolbarTitleVisibilityListener;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.base.ScreenController;
import app.util.DialogLauncher;
import app.util.ValidationUtils;
import analytics.AnalyticsTracker;
import common.Resource;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;

import java.util.Objects;

public class EmailAddressChangeDialogFragment extends HiltEmailAddressChangeBaseFragment<FieldChangeDialogViewModel> {
    private EmailAddressChangeDialogBinding binding;
    private FieldChangeDialogViewModel viewModel;
    /**
     * Read from the arguments in onCreate; every switch here acts only on EMAIL and
     * SERVICE_INFO_EMAIL, so for any other value the text watcher and focus handler do nothing.
     */
    private DialogType dialogType;
    /**
     * Echoed back to the caller in each fragment result so it can match the answer to its request.
     */
    private int identifier;
    /**
     * One listener shared by both inputs; it is attached by setUpServiceInfoEmail or
     * setUpProfileEmail, not by initFields.
     */
    private final View.OnFocusChangeListener focusListener = (view, hasFocus) -> onFieldFocusChanged(view, hasFocus);
    /**
     * Email shown when the dialog opened; navigateBack compares the first field against it to
     * decide whether there are unsaved edits.
     */
    private String previousValue = "";
    /**
     * Filled by the setUp methods, which initFields runs before passing this value to the toolbar
     * listener and the footer link.
     */
    private String labelText = "";
    private String hintText = "";
    private String placeholderText = "";
    private String requestKey;
    /**
     * Set once the profile-email link is tapped; from then on onSaveClicked takes the billing path
     * even in an EMAIL dialog, and navigateBack uses the primary email as its baseline.
     */
    private boolean emailLinkClicked = false;
    /**
     * Selects the alert analytics names on save and shows the settings link in
     * setUpServiceInfoEmail.
     */
    private boolean fromAlerts = false;

    /**
     * Set from the host context in onAttach; they stay null when the host does not implement the
     * interfaces, so each use checks for null first.
     */
    HomeNavigationListener homeActivity;
    ScreenController callbacks;
    AnalyticsTracker settingsTracker;

    /**
     * Added to both inputs in initFields; onTextChanged and afterTextChanged both recompute the
     * button state, and afterTextChanged also clears the errors of fields that now hold a
     * well-formed address.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            switch (dialogType) {
                case EMAIL:
                case SERVICE_INFO_EMAIL:
                    updateSaveButtonState();
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (dialogType) {
                case EMAIL:
                case SERVICE_INFO_EMAIL:
                    updateSaveButtonState();
                    clearValidEmailErrors();
                    break;
            }
        }
    };

    /**
     * Makes the tail of the profile footer a link that switches to the billing-style layout and
     * puts the view model's primary email into the first field. The span offsets are measured on
     * footerText, which setUpProfileEmail has just set to the same string, so they line up with
     * ss.
     */
    private void setUpProfileEmailLink() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.we_ll_use_your_profile_email_address));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                settingsTracker.trackAction("settings|user_account|email_address|form","settings|user_account|email_address|form|link|billing_email_address");
                setUpServiceInfoEmail();
                // Routes a later save through updateBillingEmail and changes what navigateBack
                // treats as the unchanged value; the setText below then runs the text watcher.
                emailLinkClicked = true;
                binding.emailInput.setText(viewModel.getPrimaryEmail());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link colour but removes the underline.
                ds.setUnderlineText(false);
            }
        };
        // The link covers the last 43 characters of the footer text
        ss.setSpan(clickableSpan, binding.footerText.getText().length() - 43, binding.footerText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.footerText.setText(ss);
        binding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.footerText.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
    }

    /**
     * The button bound as cancelButton acts as the save button (see setUpSaveListener). It is
     * enabled only when both trimmed fields are non-empty; format is checked later in
     * canNavigate. Despite the return value, callers here ignore it.
     */
    private boolean updateSaveButtonState() {
        String email = Objects.requireNonNull(binding.emailInput.getText()).toString().trim();
        String confirmEmail = Objects.requireNonNull(binding.confirmEmailInput.getText()).toString().trim();
        binding.cancelButton.setEnabled(false);
        if (email.length() == 0) {
            return false;
        }
        if (confirmEmail.length() == 0) {
            return false;
        }
        binding.cancelButton.setEnabled(true);
        return true;
    }

    /**
     * Validates both fields in full; only when they pass is the button disabled, which blocks
     * repeat taps until onViewStateChanged enables it again on a status-1 failure.
     */
    private void onSaveClicked(View view) {
        if (canNavigate(true, 0)) {
            binding.cancelButton.setEnabled(false);
            // The profile update runs only for an EMAIL dialog where the link was not tapped;
            // every other case, SERVICE_INFO_EMAIL included, saves the billing email.
            if (dialogType.equals(DialogType.EMAIL) && !emailLinkClicked) {
                analytics.trackAction("settings|user_account|email_address|form","settings|user_account|email_address|form|button|save");
                // The confirm field's text is sent; canNavigate has just checked that it equals
                // the first field apart from case.
                viewModel.updateProfileEmail(Objects.requireNonNull(binding.confirmEmailInput.getText()).toString().trim());
            } else {
                if (fromAlerts) {
                    analytics.trackAction("alert|details|add_email_address","alert|details|add_email_address|button|save");
                } else {
                    analytics.trackAction("settings|billing_account_info|email_address|form","settings|billing_account_info|email_address|form|button|save");
                }
                viewModel.updateBillingEmail(Objects.requireNonNull(binding.confirmEmailInput.getText()).toString().trim());
            }
        }
    }

    /**
     * When a field loses focus, only that field is validated, chosen by its view id; because
     * canNavigate first clears both layouts' errors, only that field's new error remains.
     */
    private void onFieldFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            switch (dialogType) {
                case EMAIL:
                case SERVICE_INFO_EMAIL:
                    canNavigate(false, view.getId());
                    break;
            }
        }
    }

    /**
     * Handles states posted by the view model; null content is ignored and only
     * FieldChangeSuccessState instances are acted on.
     */
    private void onViewStateChanged(Resource<FieldChangeState> resource) {
        FieldChangeState state = resource.getContent();
        if (state == null) {
            return;
        }
        if (state instanceof FieldChangeState.FieldChangeSuccessState) {
            FieldChangeState.FieldChangeSuccessState successState = (FieldChangeState.FieldChangeSuccessState) state;
            if (successState.loading) {
                if (callbacks != null) {
                    callbacks.clearInput();
                }
            } else {
                if (callbacks != null) {
                    callbacks.showProgress();
                }
            }
            // A cause, which the view model sets only for errors it accepts, selects the host
            // reaction by exception type and ends handling; when callbacks is null, control falls
            // through to the status check.
            if (state.cause != null) {
                if (callbacks != null) {
                    if (state.cause instanceof ResponseFailureException) {
                        callbacks.retry();
                    } else if (state.cause instanceof ResponseIoException) {
                        callbacks.refresh();
                    } else {
                        callbacks.hideLoading();
                    }
                    return;
                }
            }
            // statusCode 1 is set when the repository returned a failure result. The button is
            // enabled again so the user can retry; a message containing "Invalid Email" becomes an
            // inline error on both fields, and any other message shows a one-action dialog with
            // identifier 2.
            if (successState.statusCode == 1) {
                binding.cancelButton.setEnabled(true);
                if (!TextUtils.isEmpty(successState.message) && successState.message.contains("Invalid Email")) {
                    analytics.trackPage("settings:neverbounce_email_validation_failed");
                    binding.emailLayout.setError(getString(R.string.invalid_email_address));
                    binding.confirmEmailLayout.setError(getString(R.string.invalid_email_address));
                } else {
                    DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), EmailAddressChangeDialogFragment.class.getSimpleName(), 2, "", getString(R.string.profile_service_email_address_failure_message), getString(R.string.ok));
                }
            }
        }
    }

    /**
     * Only identifier 1, the two-action prompt from navigateBack, combined with action type 1002
     * closes the dialog; results from the identifier-2 failure dialog are ignored.
     */
    private void onDialogResult(String requestKey, Bundle result) {
        if (requestKey.equals(EmailAddressChangeDialogFragment.class.getSimpleName())) {
            int ident = result.getInt("identifier-key", 0);
            int actionType = result.getInt("action-type", 0);
            if (ident == 1 && actionType == 1002) {
                dismiss();
            }
        }
    }

    /**
     * Only a SaveStateSuccess of type 2, which the view model posts after a successful result,
     * counts. The analytics page depends on dialogType, not on which update call was made.
     */
    private void onEmailUpdated(Object object) {
        if (object instanceof SaveState.SaveStateSuccess) {
            if (((SaveState.SaveStateSuccess) object).type == 2) {
                if (dialogType == DialogType.EMAIL) {
                    analytics.trackPage("settings|user_account|email_address|success");
                } else {
                    analytics.trackPage("settings|billing_account_info|email|success");
                }
                SnackBarData snackBarData = new SnackBarData(true, getString(R.string.changes_saved));
                if (callbacks != null) {
                    callbacks.showSnackBar(snackBarData);
                }
                // Closes first, then notifies the caller with the request key and identifier taken
                // from the arguments.
                dismiss();
                sendFragmentResult(requestKey, identifier, "EMAIL_UPDATE");
            }
        }
    }

    /**
     * All setup data goes into the argument bundle so the framework can recreate the fragment;
     * onCreate reads the same keys back.
     */
    public static EmailAddressChangeDialogFragment newInstance(DialogType type, String previousValue, String resultKey, int identifier, boolean fromAlerts) {
        EmailAddressChangeDialogFragment dialog = new EmailAddressChangeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_DIALOG_TYPE", type);
        args.putString("BUNDLE_KEY_PREVIOUS_VALUE", previousValue);
        args.putString("request-key", resultKey);
        args.putBoolean("FROM_ALERTS", fromAlerts);
        args.putInt("identifier-key", identifier);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Sent through the parent fragment manager, so the caller's listener must be registered there
     * under requestKey.
     */
    private void sendFragmentResult(String requestKey, int identifier, String data) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);
        result.putString("unique-identifier", data);
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    private void observeViewState() {
        // Bound to the view lifecycle, so the observer is removed with the view and added again if
        // onCreateView runs again.
        viewModel.getViewState().observe(getViewLifecycleOwner(), resource -> onViewStateChanged(resource));
    }

    /**
     * Uses this class's simple name as the key, which is the same key passed when both the
     * confirmation dialog and the failure dialog are shown.
     */
    private void listenForDialogResult() {
        getParentFragmentManager().setFragmentResultListener(EmailAddressChangeDialogFragment.class.getSimpleName(), getViewLifecycleOwner(), (requestKey, result) -> onDialogResult(requestKey, result));
    }

    private void observeEmailUpdate() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), object -> onEmailUpdated(object));
    }

    /**
     * Clears an error only for a field whose trimmed text matches Patterns.EMAIL_ADDRESS, so a
     * mismatch error on the confirm field also goes away once that field is well formed.
     */
    private void clearValidEmailErrors() {
        String email = Objects.requireNonNull(binding.emailInput.getText()).toString().trim();
        String confirmEmail = Objects.requireNonNull(binding.confirmEmailInput.getText()).toString().trim();
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.setError("");
        }
        if (Patterns.EMAIL_ADDRESS.matcher(confirmEmail).matches()) {
            binding.confirmEmailLayout.setError("");
        }
    }

    /**
     * Makes the tail of titleText a link that opens the settings page through the host and then
     * closes the dialog; only alert-launched billing dialogs set it up.
     */
    private void setUpSettingsLink() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.change_it_in_future));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                analytics.trackAction("alert|details|add_email_address","alert|details|add_email_address|link|go_to_settings");
                if (homeActivity != null) {
                    homeActivity.showPage(R.id.footer_setting);
                }
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
            }
        };
        // The link covers the last 14 characters of the title text
        ss.setSpan(clickableSpan, binding.titleText.getText().length() - 14, binding.titleText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(ss);
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private boolean canNavigate(boolean forceValidation, int fieldId) {
        String email = Objects.requireNonNull(binding.emailInput.getText()).toString().trim();
        String confirmEmail = Objects.requireNonNull(binding.confirmEmailInput.getText()).toString().trim();
        boolean isValid = true;

        // Both errors are cleared first, so a focus check on one field also removes the other
        // field's earlier error.
        binding.emailLayout.setError("");
        binding.confirmEmailLayout.setError("");

        if ((forceValidation || fieldId == R.id.edittextField)) {
            if ((ValidationUtils.isInvalidEmail(email))) {
                binding.emailLayout.setError(getString(R.string.enter_valid_email_address));
                isValid = false;
            }
        }

        if ((forceValidation || fieldId == R.id.edittextField2)) {
            if ((ValidationUtils.isInvalidEmail(confirmEmail))) {
                binding.confirmEmailLayout.setError(getString(R.string.enter_valid_email_address));
                isValid = false;
            }

            // Runs after the format check and replaces its message, so the confirm field shows one
            // error at a time.
            if (!email.equalsIgnoreCase(confirmEmail)) {
                isValid = false;
                binding.confirmEmailLayout.setError(getString(R.string.email_address_reenter_email_address_not_match));
            }
        }

        if (isValid) {
            binding.emailLayout.setError("");
            binding.confirmEmailLayout.setError("");
        }
        return isValid;
    }

    /**
     * Leaves without asking only when the first field still equals the starting value, ignoring
     * case, and the confirm field is empty; otherwise it shows a two-action prompt whose answer
     * arrives in onDialogResult.
     */
    @Override
    protected void navigateBack() {
        // After the link was tapped, the first field holds the primary email, so that email
        // becomes the baseline for "unchanged".
        if (emailLinkClicked) {
            previousValue = viewModel.getPrimaryEmail();
        }
        if (Objects.requireNonNull(binding.emailInput.getText()).toString().trim().equalsIgnoreCase(previousValue)
                && Objects.requireNonNull(binding.confirmEmailInput.getText()).toString().trim().isEmpty()) {
            sendFragmentResult(requestKey, identifier, "EMAIL_UPDATE");
            super.navigateBack();
        } else {
            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), EmailAddressChangeDialogFragment.class.getSimpleName(), 1, "", getString(R.string.dialog_previous_value_changed_model_message), getString(R.string.keep), getString(R.string.discard));
        }
    }

    /**
     * Needs dialogType and previousValue from onCreate and an existing binding; the setUp call
     * must run before labelText is used below.
     */
    public void initFields() {
        if (!previousValue.isEmpty()) {
            binding.emailInput.setText(previousValue);
        }

        switch (dialogType) {
            case EMAIL:
                setUpProfileEmail();
                break;

            case SERVICE_INFO_EMAIL:
                setUpServiceInfoEmail();
                break;
        }

        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.messageText, labelText));
        binding.footerLink.setText(labelText);
        binding.footerText.setVisibility(View.VISIBLE);
        // The watchers are added after the initial setText, so filling in previousValue does not
        // trigger them.
        binding.emailInput.addTextChangedListener(textWatcher);
        binding.confirmEmailInput.addTextChangedListener(textWatcher);
    }

    public void setUpSaveListener() {
        binding.cancelButton.setOnClickListener(view -> onSaveClicked(view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the first cast fails, neither field is set; if only the second fails,
            // homeActivity keeps its value. The exception is swallowed either way.
            homeActivity = (HomeNavigationListener) context;
            callbacks = (ScreenController) context;
        } catch (Exception ex) {

        }
    }

    /**
     * Without arguments the fields keep their defaults and dialogType stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            dialogType = (DialogType) args.getSerializable("BUNDLE_KEY_DIALOG_TYPE");
            previousValue = args.getString("BUNDLE_KEY_PREVIOUS_VALUE");
            fromAlerts = args.getBoolean("FROM_ALERTS");
            requestKey = args.getString("request-key");
            identifier = args.getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmailAddressChangeDialogBinding.inflate(inflater, container, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Removes the dialog window's default background and sets the navigation bar colour to
            // 0, which is fully transparent.
            getDialog().getWindow().setNavigationBarColor(0);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Created before initFields and before the observers that read it.
        viewModel = new ViewModelProvider(this).get(FieldChangeDialogViewModel.class);
        initFields();
        setUpSaveListener();
        observeEmailUpdate();
        observeViewState();
        listenForDialogResult();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears any errors each time the dialog resumes and moves focus back to the first field's
     * layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.emailLayout.setError("");
        binding.confirmEmailLayout.setError("");
        binding.emailLayout.requestFocus();
    }


    /**
     * Also reached from the profile link; there its plain setText on footerText replaces the
     * spanned text and removes the link.
     */
    public void setUpServiceInfoEmail() {
        labelText = getString(R.string.email_address);
        hintText = getString(R.string.email_address);
        placeholderText = "";
        binding.footerText.setText(getString(R.string.we_ll_use_your_account_email_address));
        binding.footerText.setVisibility(View.VISIBLE);
        binding.emailLayout.setHint(getString(R.string.email_address));
        binding.confirmEmailLayout.setVisibility(View.VISIBLE);
        binding.confirmEmailLayout.setHint(getString(R.string.re_enter_email_address));
        binding.emailInput.setOnFocusChangeListener(focusListener);
        binding.confirmEmailInput.setOnFocusChangeListener(focusListener);
        if (fromAlerts) {
            analytics.trackPage("alert|details|add_email_address");
            binding.divider.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            setUpSettingsLink();
        } else {
            settingsTracker.trackPage("settings|billing_account_info|email_address|form");
        }
    }

    /**
     * footerText is set before setUpProfileEmailLink runs, because that method measures
     * footerText's length to place the span.
     */
    public void setUpProfileEmail() {
        settingsTracker.trackPage("settings|user_account|email_address|form");
        labelText = getString(R.string.email_address);
        hintText = getString(R.string.email_address);
        placeholderText = "";
        binding.footerText.setText(getString(R.string.we_ll_use_your_profile_email_address));
        binding.footerText.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
        binding.footerText.setVisibility(View.VISIBLE);
        binding.emailLayout.setHint(getString(R.string.email_address));
        binding.confirmEmailLayout.setVisibility(View.VISIBLE);
        binding.confirmEmailLayout.setHint(getString(R.string.re_enter_email_address));
        binding.emailInput.setOnFocusChangeListener(focusListener);
        binding.confirmEmailInput.setOnFocusChangeListener(focusListener);
        setUpProfileEmailLink();
    }
}
