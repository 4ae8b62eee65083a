/*
 * Runs the first enroll step: the user enters an account number in userIdInput and a
 * five-character ZIP code in passwordInput, which are validated, stored on the activity-scoped
 * EnrollViewModel and sent through retrieveAccount. A text watcher keeps the next button enabled
 * only while both fields are non-blank, losing focus validates the field just left, and the
 * keyboard's done action acts like next. The view model result observer turns each result into
 * loading changes, host error handling, an error dialog or navigation to the second step. Every
 * dialog uses the request key "EnrollStep1Fragment" and answers through onModalResult, which maps
 * dialog id and action type to analytics and follow-up actions.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.databinding.EnrollPartOneBinding;
import app.base.ScreenController;
import analytics.AnalyticsTracker;
import app.util.DialogLauncher;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import androidx.navigation.NavController;
import androidx.lifecycle.ViewModelProvider;
import common.Resource;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

import java.util.Objects;

public class EnrollStep1Fragment extends EnrollStep1FragmentBase<EnrollViewModel> {
    AnalyticsTracker analytics;
    private EnrollPartOneBinding binding;
    /**
     * Set in onAttach and null when the context is not a ScreenController; loading, error handling
     * and the chat link are skipped then.
     */
    ScreenController host;
    private NavController navController;
    private EnrollViewModel viewModel;
    /**
     * Treats the keyboard as open when the part of the root view below the visible window frame
     * exceeds 15 percent of the root height; e.g. root 2000 px with a frame bottom of 1400 gives
     * 600, above 300, so it logs opened. It only logs and changes nothing on screen.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            EnrollStep1Fragment.this.binding.footerLayout.getWindowVisibleDisplayFrame(rect);
            int height = EnrollStep1Fragment.this.binding.footerLayout.getRootView().getHeight();
            int keypadHeight = height - rect.bottom;
            Log.d("Enroll", "keypadHeight = " + keypadHeight);
            Log.e("Enroll", keypadHeight > height * 0.15 ? "keyboard is opened" : "keyboard is closed");
        }
    };
    /**
     * One instance serves both inputs; onFocusChanged tells them apart by view id.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            EnrollStep1Fragment.this.onFocusChanged(view, hasFocus);
        }
    };
    /**
     * Shared by both inputs; any character change re-evaluates the next button, so what changed is
     * not inspected.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            EnrollStep1Fragment.this.updateNextButtonState();
        }
    };
    /**
     * Attached only to the ZIP field in onCreateView.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            return EnrollStep1Fragment.this.onEditorAction(textView, actionId, keyEvent);
        }
    };

    /**
     * Disables first and re-enables only when both trimmed fields are non-empty, so whitespace
     * alone keeps the button off; format rules are left to validateInputs.
     */
    private boolean updateNextButtonState() {
        this.binding.nextButton.setEnabled(false);
        if (this.binding.userIdInput.getText().toString().trim().length() == 0) {
            return false;
        }
        if (this.binding.passwordInput.getText().toString().trim().length() == 0) {
            return false;
        }
        this.binding.nextButton.setEnabled(true);
        return true;
    }

    private void onNextClicked() {
        // The tap is tracked even when validation then fails and nothing is sent.
        this.analytics.trackAction(getAnalyticsPrefix(), "enroll|account_number|form|button|next");
        // force=true checks both fields whatever view id is passed.
        if (validateInputs(true, 0)) {
            // Stores the normalized account number as the view model's phone number and the ZIP as
            // its profile id, then requests the account with the same two values; the shell screen
            // later reads phoneNumber for its resend lookup.
            this.viewModel.setPhoneNumber(this.viewModel.normalizeAccountNumber(this.binding.userIdInput.getText().toString().trim()));
            this.viewModel.setProfileId(this.binding.passwordInput.getText().toString().trim());
            this.viewModel.retrieveAccount(this.viewModel.normalizeAccountNumber(this.binding.userIdInput.getText().toString().trim()), this.binding.passwordInput.getText().toString().trim());
        }
    }

    private void prefillFields() {
        // Starts disabled; the watchers are attached before the prefill below, so setText re-runs
        // updateNextButtonState and enables the button when both values are non-blank.
        this.binding.nextButton.setEnabled(false);
        bindTitles(this.binding.toolbarInclude.appBar, this.binding.toolbarInclude.captionView, this.binding.toolbarInclude.titleView, getResources().getString(R.string.setup_my_galnodex), getResources().getString(R.string.toolbar_setup_my_galnodex));
        this.binding.userIdInput.setOnFocusChangeListener(this.focusChangeListener);
        this.binding.passwordInput.setOnFocusChangeListener(this.focusChangeListener);
        this.binding.userIdInput.addTextChangedListener(this.textWatcher);
        this.binding.passwordInput.addTextChangedListener(this.textWatcher);
        if (this.viewModel.isBelreNiaMode()) {
            this.binding.userIdInput.setText(this.viewModel.getModem().getAccountNumber());
            this.binding.passwordInput.setText(this.viewModel.getModem().getZipCode());
            // Requests the account at once only when the modem supplies both values; the values
            // are read back from the fields so the same trimming and normalizing apply as for a
            // manual tap.
            if (TextUtils.isEmpty(this.viewModel.getModem().getAccountNumber()) || TextUtils.isEmpty(this.viewModel.getModem().getZipCode())) {
                return;
            }
            this.viewModel.retrieveAccount(this.viewModel.normalizeAccountNumber(Objects.requireNonNull(this.binding.userIdInput.getText()).toString().trim()), Objects.requireNonNull(this.binding.passwordInput.getText()).toString().trim());
        }
    }

    private void bindClickListeners() {
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnrollStep1Fragment.this.onNextButtonClick(view);
            }
        });
        this.binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnrollStep1Fragment.this.onHaveItEmailedClick(view);
            }
        });
        this.binding.firstInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnrollStep1Fragment.this.onAccountHelpClick(view);
            }
        });
        this.binding.secondInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnrollStep1Fragment.this.onZipHelpClick(view);
            }
        });
    }

    private void onNextButtonClick(View view) {
        onNextClicked();
    }

    private void onHaveItEmailedClick(View view) {
        this.analytics.trackAction(getAnalyticsPrefix(), "enroll|account_number|form|link|have_it_emailed_to_you");
        dialogLogger.navigate(this.navController, dialogLogger.retrieveAccountNumber());
    }

    private void onAccountHelpClick(View view) {
        this.analytics.trackAction(getAnalyticsPrefix(), "enroll|account_number|form|icon|info_account_number");
        // Dialog id 2 offers two actions; onModalResult maps 1001 to the retrieve-by-email route
        // and 1002 to a recorded close.
        DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "EnrollStep1Fragment", 2, "", getResources().getString(R.string.enroll_account_helper), getResources().getString(R.string.retrieve_acc_by_email), getResources().getString(R.string.close_camel));
    }

    private void onZipHelpClick(View view) {
        this.analytics.trackAction(getAnalyticsPrefix(), "enroll|account_number|form|icon|info_zip_code");
        // Dialog id 1 passes an empty first label, leaving the OK action; onModalResult records it
        // without checking the action type.
        DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "EnrollStep1Fragment", 1, "", getResources().getString(R.string.enroll_zip_helper), "", getResources().getString(R.string.ok));
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        // Losing focus validates just the field that was left, with force false.
        if (!hasFocus) {
            validateInputs(false, view.getId());
            return;
        }
        // On focus the app bar collapses, the field's error is cleared and the scroll view is
        // moved to the field's y position.
        this.binding.toolbarInclude.appBar.setExpanded(false, true);
        if (view.getId() == this.binding.userIdInput.getId()) {
            this.binding.firstInputLayout.setError(null);
            scrollToTopDelayed(this.binding.scrollView, (int) this.binding.firstInputLayout.getY());
        } else if (view.getId() == this.binding.passwordInput.getId()) {
            this.binding.secondInputLayout.setError(null);
            scrollToTopDelayed(this.binding.scrollView, (int) this.binding.secondInputLayout.getY());
        }
    }

    /**
     * Returning true for EditorInfo.IME_ACTION_DONE consumes it so the keyboard's
     * default handling doesn't run as well.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        onNextClicked();
        return true;
    }

    private void observeVerify() {
        this.viewModel.getResult().observe(getViewLifecycleOwner(), resource -> onVerifyResult(resource));
    }

    private void registerResultListener() {
        // Bound to this fragment's lifecycle; since every dialog here shares this key, the
        // identifier-key in the bundle tells them apart.
        getParentFragmentManager().setFragmentResultListener("EnrollStep1Fragment", this, (requestKey, bundle) -> onModalResult(requestKey, bundle));
    }

    private void onVerifyResult(Resource resource) {
        // Only EnrollDraft results are handled; loading follows the draft's enabled flag.
        EnrollDraftBase enrollDraftBase = (EnrollDraftBase) resource.getContent();
        if (enrollDraftBase == null) {
            return;
        }
        if (enrollDraftBase instanceof EnrollDraftBase.EnrollDraft) {
            EnrollDraftBase.EnrollDraft enrollDraft = (EnrollDraftBase.EnrollDraft) enrollDraftBase;
            if (this.host != null) {
                this.host.setLoading(enrollDraft.enabled);
            }
            Throwable th = enrollDraftBase.cause;
            // A cause goes to the host: ResponseFailureException triggers retry,
            // ResponseIoException refresh, and any other Throwable hideLoading.
            if (th != null && this.host != null) {
                ScreenController screenController = this.host;
                if (th instanceof ResponseFailureException) {
                    screenController.retry();
                } else if (!(th instanceof ResponseIoException)) {
                    screenController.hideLoading();
                } else {
                    screenController.refresh();
                }
            }
            int index = enrollDraft.index;
            // Index 1 is the error result: the button is re-enabled, a non-empty title is passed
            // to handleVerifyError and tracked, and an empty title is tracked as a null response
            // for verifyProfileExists.do before loading is hidden.
            if (index == 1) {
                this.binding.nextButton.setEnabled(true);
                if (!TextUtils.isEmpty(enrollDraft.title)) {
                    handleVerifyError(enrollDraft.title);
                    this.analytics.trackError(getAnalyticsPrefix() + ":[" + enrollDraft.title);
                    return;
                }
                AnalyticsTracker analyticsTracker = this.analytics;
                String analyticsPrefix = getAnalyticsPrefix();
                StringBuilder sb = new StringBuilder();
                sb.append(":[");
                sb.append(getResources().getString(R.string.response_string_is_null_from_api));
                sb.append("verifyProfileExists.do");
                analyticsTracker.trackError(analyticsPrefix + sb.toString());
                ScreenController screenController2 = this.host;
                if (screenController2 != null) {
                    screenController2.hideLoading();
                    return;
                }
                return;
            }
            // Index 7 moves to step two, the visible flag choosing the route that passes
            // BUNDLE_ENROLL_IS_FROM_SELF_INSTALL_KEY=true over the normal-flow action; index 11
            // shows dialog 8, and other indexes do nothing further.
            if (index != 7) {
                if (index == 11) {
                    DialogLauncher.showDayOnePlusDialog(getParentFragmentManager(), "EnrollStep1Fragment", 8, "enroll|exception|brightspeed_account|use_brightspeed_site");
                }
            } else if (enrollDraft.visible) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("BUNDLE_ENROLL_IS_FROM_SELF_INSTALL_KEY", true);
                this.navController.navigate(R.id.action_EnrollStep1_to_EnrollStep2, bundle);
            } else {
                this.navController.navigate(R.id.action_EnrollStep1_to_EnrollStep2_Normal_flow);
            }
        }
    }

    private void onModalResult(String requestKey, Bundle bundle) {
        // Ids 1 to 5 match dialogs opened in this class; ids 6, 7 and 8 fall through every branch
        // and return without effect.
        int dialogId = bundle.getInt("identifier-key");
        int actionType = bundle.getInt("action-type");
        if (dialogId == 1) {
            this.analytics.trackAction("enroll|account_number|form|modal|info_zip_code", "enroll|account_number|form|modal|info_zip_code|link|ok");
        } else if (dialogId == 2) {
            // Dialog 2: 1001 records and opens the retrieve-by-email route, 1002 only records the
            // close, any other action type is ignored.
            if (actionType == 1001) {
                this.analytics.trackAction("enroll|account_number|form|modal|info_account_number", "enroll|account_number|form|modal|info_account_number|link|retrieve_account_number_by_email");
                dialogLogger.navigate(this.navController, dialogLogger.retrieveAccountNumber());
                return;
            } else if (actionType != 1002) {
                return;
            } else {
                this.analytics.trackAction("enroll|account_number|form|modal|info_account_number", "enroll|account_number|form|modal|info_account_number|link|close");
                return;
            }
        } else if (dialogId != 3) {
            if (dialogId != 4) {
                if (dialogId != 5) {
                    return;
                }
                // Dialog 5: 1001 records and opens the chat page through the host, 1002 records
                // cancel, anything else is ignored.
                if (actionType == 1001) {
                    this.analytics.trackAction("enroll|account_number|form|modal|exception|account_already_registered", "enroll|account_number|form|modal|exception|account_already_registered|link|contact_us");
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://chat.provider.example/home/help/chat.html"));
                    if (this.host != null) {
                        this.host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                        return;
                    }
                    return;
                } else if (actionType != 1002) {
                    return;
                } else {
                    this.analytics.trackAction("enroll|account_number|form|modal|exception|account_already_registered", "enroll|account_number|form|modal|exception|account_already_registered|link|cancel");
                    return;
                }
            }
            // Dialog 4 here and dialog 3 in the else branch record their OK tap whatever the
            // action type is.
            this.analytics.trackAction("enroll|account_number|form|modal|exception|account_not_found", "enroll|account_number|form|modal|exception|account_not_found|link|ok");
        } else {
            this.analytics.trackAction("enroll|account_number|form|modal|exception|account_and_zip_do_not_match", "enroll|account_number|form|modal|exception|account_and_zip_do_not_match|link|ok");
        }
    }

    /**
     * Error codes are matched by substring in a fixed order, so the first match wins; e.g. a text
     * holding both ZIP_DOES_NOT_MATCH and ACCOUNT_ALREADY_REGISTERED shows the ZIP dialog. Only
     * the first check is an exact equals.
     */
    private void handleVerifyError(String errorText) {
        int dialogId;
        int messageId;
        Resources resources;
        if (errorText.equals("BRIGHT_SPEED_ACCOUNT")) {
            DialogLauncher.showDayOnePlusDialog(getParentFragmentManager(), "EnrollStep1Fragment", 8, "enroll|exception|brightspeed_account|use_brightspeed_site");
            return;
        }
        if (errorText.contains("ZIP_DOES_NOT_MATCH")) {
            this.analytics.trackPage("enroll|account_number|form|modal|exception|account_and_zip_do_not_match");
            // Branches that set dialogId and messageId fall to the shared one-action dialog at the
            // end; the rest show their own dialog or navigate and return.
            dialogId = 3;
            resources = getResources();
            messageId = R.string.enroll_zip_not_match;
        } else if (errorText.contains("ACCOUNT_NOT_FOUND_IN_DVAR") || errorText.contains("ENTITY_NOT_AUTHENTICATED") || errorText.contains("DVAR_SYSTEM_ERROR")) {
            this.analytics.trackPage("enroll|account_number|form|modal|exception|account_not_found");
            dialogId = 4;
            resources = getResources();
            messageId = R.string.enroll_account_notfound;
        } else if (errorText.contains("ACCOUNT_ALREADY_REGISTERED")) {
            this.analytics.trackPage("enroll|account_number|form|modal|exception|account_already_registered");
            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "EnrollStep1Fragment", 5, "", getResources().getString(R.string.enroll_account_already_registered), getResources().getString(R.string.contact_us_word), getResources().getString(R.string.Cancel));
            return;
        } else if (errorText.contains("SHELL_PROFLE_EXIST")) {
            // Moves to the shell-profile screen, which offers to resend the email.
            this.navController.navigate(R.id.EnrollShell);
            return;
        } else if (!errorText.contains("ACCOUNT_FINAL") && !errorText.contains("ACCOUNT_IS_BUSINESS") && !errorText.contains("BlueMarbel service")) {
            if (errorText.contains("account_status_embargo")) {
                dialogId = 7;
                resources = getResources();
                messageId = R.string.your_account_is_currently_unavailable;
            } else {
                ScreenController screenController = this.host;
                if (screenController != null) {
                    screenController.hideLoading();
                    return;
                }
                return;
            }
        } else {
            DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep1Fragment", 6, "", getResources().getString(R.string.sorry_the_account_you_provided_cannot_be_registered), getResources().getString(R.string.ok));
            return;
        }
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep1Fragment", dialogId, "", resources.getString(messageId), getResources().getString(R.string.ok));
    }

    // Checks all fields when forced, otherwise only the field with the given view id.
    private boolean validateInputs(boolean force, int viewId) {
        // The ZIP is read from passwordInput; both errors are cleared first so only fields that
        // fail below stay marked.
        String trim = this.binding.passwordInput.getText().toString().trim();
        this.binding.firstInputLayout.setError("");
        this.binding.secondInputLayout.setError("");
        boolean valid = false;
        boolean accountValid;
        // Without force a check runs only when viewId matches that field's id, and a skipped field
        // counts as valid; e.g. leaving the ZIP field with viewId=zipCodeEditText skips the
        // account check and tests only the length.
        if (!force && viewId != R.id.accountNumberEditText || this.viewModel.isValidAccountNumber(this.binding.userIdInput.getText().toString().trim())) {
            accountValid = true;
        } else {
            this.binding.firstInputLayout.setError(getResources().getString(R.string.account_number_validation));
            accountValid = false;
        }
        // Length is counted after trimming, so exactly five characters pass; valid stays false
        // when this check fails even if the account passed.
        if (!force && viewId != R.id.zipCodeEditText || trim.length() == 5) {
            valid = accountValid;
        } else {
            this.binding.secondInputLayout.setError(getResources().getString(R.string.zip_code_validation));
        }
        if (valid) {
            this.binding.firstInputLayout.setError("");
            this.binding.secondInputLayout.setError("");
        }
        return valid;
    }

    /**
     * Used as the page name and as the screen name for most actions in this step.
     */
    public String getAnalyticsPrefix() {
        return "enroll|account_number|form";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.host = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new ViewModelProvider(requireActivity()).get(EnrollViewModel.class);
        this.navController = NavHostFragment.findNavController(this);
        // A BUNDLE_ENROLL_IS_FROM_SELF_INSTALL_KEY argument sets the mode, a missing key giving
        // false; with no arguments the shared view model keeps its current mode.
        if (getArguments() != null) {
            this.viewModel.setBelreNiaMode(getArguments().getBoolean("BUNDLE_ENROLL_IS_FROM_SELF_INSTALL_KEY"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = EnrollPartOneBinding.inflate(inflater, container, false);
        this.analytics.trackPage(getAnalyticsPrefix());
        // prefillFields may already call retrieveAccount here, ahead of initialize and
        // observeVerify below, so reordering these calls changes when that request runs relative
        // to them.
        prefillFields();
        bindClickListeners();
        // Only the ZIP field gets the editor listener, so the keyboard's done action submits from
        // there.
        this.binding.passwordInput.setOnEditorActionListener(this.editorActionListener);
        this.viewModel.initialize();
        observeVerify();
        registerResultListener();
        return this.binding.getRoot();
    }
}
