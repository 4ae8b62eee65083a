/*
 * Runs the first step of linking an account. It collects an account number and a zip code, checks
 * them locally, and submits them through a view model shared across the activity. It then turns
 * each result the view model emits into a dialog, a loading change or a navigation step on the
 * host. Every dialog raised here is tagged "AddAccountStep1FragmentNew" with a numeric identifier,
 * and onFragmentResult routes the user's choice by that identifier and an action type. Analytics
 * names are built from pagePrefix, which onCreateView sets before any tracking happens.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import app.base.ScreenController;
import common.Resource;
import app.databinding.AddAccountPart1Binding;
import app.util.DialogLauncher;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.prefs.PrefsStore;
import app.ui.ToolbarTitleVisibilityListener;
import app.helpers.BrowserLauncher;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

@AndroidEntryPoint
public class AddAccountStep1FragmentNew extends UnverifiedFragmentInjector<AddAccountViewModelNew> {

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------
    AddAccountPart1Binding binding;
    /**
     * Obtained in onCreate and used only to move to the account-number retrieval screen from the
     * help dialog.
     */
    NavController          navController;
    @Inject AnalyticsTracker analytics2;
    /**
     * Stays null when the host activity does not implement ScreenController, so every use below is
     * guarded by a null check.
     */
    private ScreenController callbacks;
    /**
     * Read from the arguments in onCreate; it is 0 when the fragment was built without
     * newInstance.
     */
    private int              identifier;
    /**
     * Also read from the arguments. The value "AuthFragment" makes leaving hand control to the
     * host's goBack instead of closeScreen. It is also the result key for the step-two and success
     * dialogs.
     */
    private String           requestKey;

    /** Analytics page name; differs for the self-install flow. */
    private String pagePrefix = "";

    // -------------------------------------------------------------------------
    // ViewModel
    // -------------------------------------------------------------------------
    private AddAccountViewModelNew viewModel;
    private MainViewModel          mainViewModel;

    // -------------------------------------------------------------------------
    // Factory
    // -------------------------------------------------------------------------
    public static AddAccountStep1FragmentNew newInstance(final String key, int identifier) {
        // Stores the key and identifier under "request-key" and "identifier-key", the exact keys
        // onCreate reads back.
        AddAccountStep1FragmentNew fragment = new AddAccountStep1FragmentNew();
        Bundle b = new Bundle();
        b.putString("request-key", key);
        b.putInt("identifier-key", identifier);
        fragment.setArguments(b);
        return fragment;
    }

    // -------------------------------------------------------------------------
    // Fragment lifecycle
    // -------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController throws ClassCastException here. The exception is
        // swallowed, which leaves callbacks null instead of crashing.
        try { callbacks = (ScreenController) context; } catch (Exception ignored) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments in the same activity get this same
        // AddAccountViewModelNew instance, with its request object and results.
        viewModel     = new ViewModelProvider(requireActivity()).get(AddAccountViewModelNew.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        navController = NavHostFragment.findNavController(this);

        Bundle args = getArguments();
        // Without arguments, requestKey stays null and identifier stays 0.
        if (getArguments() != null) {
            requestKey = args.getString("request-key");
            identifier = args.getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddAccountPart1Binding.inflate(inflater, container, false);
        // Makes the window's navigation bar and background transparent on every view creation.
        getHostActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle extras = requireActivity().getIntent().getExtras();
        // Takes the self-install branch only when the activity intent carries SELF_INSTALL set to
        // true. A missing key or false uses the plain prefix. The branch also flags the shared
        // view model.
        if (extras != null && extras.containsKey("SELF_INSTALL") && extras.getBoolean("SELF_INSTALL")) {
            pagePrefix = "self_install|global|link_account|account_number|form";
            viewModel.setBelreNia(true);
        } else {
            pagePrefix = "global|link_account|account_number|form";
        }
        // Track page load
        analytics2.trackPage(pagePrefix);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews attaches the text watcher before prefillFromBelreNia calls setText. As a
        // result, prefilled values pass through isFormFilled and can enable the next button.
        setupViews();
        setupEndIconListeners();
        prefillFromBelreNia();
        // Observes with the view's lifecycle owner, so each result is handled only while this view
        // exists and binding is valid.
        observeViewModel();
        // Must run for any dialog choice in this class to reach onFragmentResult.
        registerResultListener();
    }

    // -------------------------------------------------------------------------
    // View setup
    // -------------------------------------------------------------------------

    private void setupViews() {
        // Shows or hides the "Add Account" toolbar title as the app bar collapses or expands.
        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.headerText, "Add Account"));
        binding.footerText.setText("Add Account");
        binding.infoText.setVisibility(View.VISIBLE);
        binding.infoText.setText(getResources().getString(R.string.AddAccountText));

        // Both inputs share one focus listener and one watcher. Validation tells them apart only
        // by the view id passed in.
        binding.firstInput .setOnFocusChangeListener(focusListener);
        binding.secondInput.setOnFocusChangeListener(focusListener);
        binding.firstInput .addTextChangedListener(textWatcher);
        binding.secondInput.addTextChangedListener(textWatcher);
    }

    /**
     * Wires the two help icons and the next button. Each handler tracks analytics and then opens a
     * dialog or submits the form.
     */
    private void setupEndIconListeners() {
        // Account number help (?) icon
        binding.firstLayout.setEndIconOnClickListener(v -> onAccountNumberHelpClick(v));

        // Zip code help (?) icon
        binding.secondLayout.setEndIconOnClickListener(v -> onZipHelpClick(v));

        // Next button
        binding.nextButton.setOnClickListener(v -> onNextClick(v));
    }

    // -------------------------------------------------------------------------
    // Click handlers
    // -------------------------------------------------------------------------

    /** Account number "?" icon — shows the account number help dialog. */
    private void onAccountNumberHelpClick(View v) {
        // Tracks the icon tap and the modal view, then raises dialog 1. Its two buttons come back
        // to case 1 of onFragmentResult.
        analytics2.trackAction(pagePrefix, pagePrefix + "|icon|info_account_number");
        analytics2.trackPage(pagePrefix + "|modal|info_acc_num");
        DialogLauncher.showMaterialTwoActionsDialog(
                getParentFragmentManager(),
                "AddAccountStep1FragmentNew",
                1,
                "",
                getResources().getString(R.string.enroll_account_helper),
                getResources().getString(R.string.retrieve_acc_by_email),
                getResources().getString(R.string.close_camel)
                );
    }

    /** Zip code "?" icon — shows the zip code help dialog. */
    private void onZipHelpClick(View v) {
        // Posts this fragment's identifier under requestKey, with no action type, before the zip
        // help dialog opens as identifier 2.
        sendResultToParent(requestKey, identifier);
        analytics2.trackAction(pagePrefix, pagePrefix + "|icon|info_zip");
        analytics2.trackPage(pagePrefix + "|modal|info_zip_code");
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(),
                "AddAccountStep1FragmentNew",
                2,
                "",
                getResources().getString(R.string.enroll_zip_helper),
                getResources().getString(R.string.ok));
    }

    /** Next button. */
    private void onNextClick(View v) {
        analytics2.trackAction(pagePrefix, "global|link_account|account_number|form|button|next");
        // On submit, both fields are checked and the 0 view id is ignored. A failure shows the
        // field errors and sends nothing.
        if (validateInputs(true, 0)) {
            // The account number is trimmed and then passed through sanitizeInput, while the zip
            // is only trimmed. Both are stored on the shared request before the call, so later
            // steps can read them from the view model.
            String normalized = viewModel.sanitizeInput(
                    binding.firstInput.getText().toString().trim());
            String trimmedZip  = binding.secondInput.getText().toString().trim();
            viewModel.getRequest().setAccountNumber(normalized);
            viewModel.getRequest().setZipCode(trimmedZip);

            // The outcome arrives later through getResult and is handled in handleLinkResult.
            viewModel.submit(normalized, trimmedZip);
        }
    }

    /**
     * Validates the field that lost focus; nothing happens when a field gains focus.
     */
    private void onInputFocusChanged(View view, boolean hasFocus) {
        // Validation runs only when a field loses focus, never while the user is typing into it.
        if (!hasFocus) {
            validateInputs(false, view.getId());
        }
    }

    // -------------------------------------------------------------------------
    // Result handler
    // -------------------------------------------------------------------------

    private void handleLinkResult(Resource resource) {
        // Results with no data are ignored. Only the Update subtype is handled; any other
        // AddAccountResult falls through with no effect.
        AddAccountResult addAccountResult = (AddAccountResult) resource.getData();
        if (addAccountResult == null) return;

        if (addAccountResult instanceof AddAccountResult.Update) {
            AddAccountResult.Update failure = (AddAccountResult
                    .Update) addAccountResult;
            // Applies the reported loading flag first. Several cases below then turn loading off
            // again for their dialogs.
            if (callbacks != null)
                callbacks.setLoading(failure.loading);
            // handle failure cases
            Throwable error = addAccountResult.cause;
            // Runs apart from the state switch, so an Update with both a cause and a state gets
            // both the cause handling and the state handling. The exception type decides whether
            // the host retries, refreshes or just hides loading.
            if (error != null && callbacks != null) {
                if (error instanceof ResponseFailureException)
                    callbacks.retry();
                else if (error instanceof ResponseIoException)
                    callbacks.refresh();
                else
                    callbacks.hideLoading();
            }
            // States with no case here change only the loading and cause handling above.
            switch (failure.state) {
                case 2:
                    // The step-two dialog appears only when the trimmed input lacks the "PPB"
                    // prefix and hasCpniProducts is true. For example, "123456" with
                    // hasCpniProducts true shows dialog 201 under requestKey, carrying the raw
                    // trimmed text rather than the sanitized value. "PPB123" shows nothing.
                    if (!binding.firstInput.getText().toString().trim().startsWith("PPB") && failure.hasCpniProducts) {
                        if (callbacks != null)
                            callbacks.setLoading(false);
                        DialogLauncher.showAddAccountStepTwoDialog(
                                getParentFragmentManager(),
                                requestKey,
                                201,
                                binding.firstInput.getText().toString().trim());
                    }
                    break;
                case 1:
                case 4:
                    if (callbacks != null)
                        callbacks.setLoading(false);
                    // TextUtils.isEmpty treats both null and "" as empty. That case logs a system
                    // error and only hides loading; otherwise showApiError maps the message to a
                    // dialog.
                    if (TextUtils.isEmpty(failure.message)) {
                        analytics2.trackError(pagePrefix + "|cd.systemerror:[" +
                                getResources().getString(R.string.response_string_is_null_from_api)
                                + "addAccountValidation.do");
                        if (callbacks != null)
                            callbacks.hideLoading();
                    } else {
                        analytics2.trackError(pagePrefix + "|cd.systemerror:[" + failure.message);
                        showApiError(failure.message);
                    }
                    break;
                case 5:
                    // On success, the account number comes from the view model, not the input
                    // field. Dialog 202 is posted under requestKey, and identifier 202 closes the
                    // screen in onFragmentResult.
                    if (callbacks != null)
                        callbacks.showMessage(viewModel.getAccountNumber());
                    DialogLauncher.showAddAccountSuccessDialog(
                            getParentFragmentManager(),
                            requestKey,
                            202,
                            viewModel.getAccountNumber());
                    break;
                case 6:
                case 7:
                    // States 6 and 7 share dialog 12. Choosing action 1002 there leaves the screen
                    // by the AuthFragment rule.
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "AddAccountStep1FragmentNew",
                            12,
                            "",
                            getResources().getString(R.string.add_account_dvar_failure),
                            getResources().getString(R.string.ok));
                    break;
                case 8:
                    // Dialog 13: action 1001 hands a browser intent to the host, and action 1002
                    // leaves the screen.
                    DialogLauncher.showMaterialTwoActionsDialog(
                            getParentFragmentManager(),
                            "AddAccountStep1FragmentNew",
                            13,
                            "",
                            getResources().getString(R.string.cxsb_add_account_message),
                            getResources().getString(R.string.smb_prepaid_alert_go_to_mya_website),
                            getResources().getString(R.string.close_camel)
                    );
                    break;
                case 9:
                    // Identifier 14 has no case in onFragmentResult, so dismissing this dialog
                    // does nothing further.
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "AddAccountStep1FragmentNew",
                            14,
                            "",
                            getResources().getString(R.string.something_went_wrong),
                            getResources().getString(R.string.ok));
                    break;
                case 12:
                    // Raises the same dialog, identifier 16 and analytics name that showApiError
                    // uses for its matching messages.
                    DialogLauncher.showDayOnePlusDialog(getParentFragmentManager(), "AddAccountStep1FragmentNew", 16, "add_account|exception|brightspeed_account|use_brightspeed_site");
                    break;
                case 13:
                    // Uses identifier 15, which onFragmentResult does not handle.
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "AddAccountStep1FragmentNew",
                            15,
                            "",
                            getResources().getString(R.string.your_account_is_currently_unavailable),
                            getResources().getString(R.string.ok));
                    break;
            }
        }
    }

    // -------------------------------------------------------------------------
    // Dialog action handler
    // -------------------------------------------------------------------------

    private void onFragmentResult(String requestKey, Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, and no case matches 0. A result without an
        // identifier is therefore ignored, and a missing action type matches neither 1001 nor
        // 1002.
        int identifierKey = bundle.getInt("identifier-key");
        int actionType    = bundle.getInt("action-type");
        // The cases match the identifiers passed to DialogLauncher in this class. Per the
        // analytics labels, 1001 is the primary link action and 1002 is cancel, close or OK.
        switch (identifierKey) {
            // ---- Shell profile exists ---------------------------------------
            case 9:
                String shellProfileExitPrimaryKey = pagePrefix + "|modal|exception|shell_profile_exist";
                // The contact-us choice is tracked and then opens the help chat page in a browser.
                // Cancel is only tracked.
                if (actionType == 1001) {
                    analytics2.trackAction(shellProfileExitPrimaryKey, shellProfileExitPrimaryKey + "|link|contact_us");
                    BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/chat.html");
                } else if (actionType == 1002) {
                    analytics2.trackAction(shellProfileExitPrimaryKey, shellProfileExitPrimaryKey + "|link|cancel");
                }
                break;

            // ---- Account already registered ---------------------------------
            case 10:
                String accountAlreadyRegisteredPrimaryKey = pagePrefix + "|modal|exception|account_already_registered";
                if (actionType == 1001) {
                    analytics2.trackAction(accountAlreadyRegisteredPrimaryKey, accountAlreadyRegisteredPrimaryKey + "|link|contact_us");
                    BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/chat.html");
                } else if (actionType == 1002) {
                    analytics2.trackAction(accountAlreadyRegisteredPrimaryKey, accountAlreadyRegisteredPrimaryKey + "|link|cancel");
                }
                break;

            // ---- DVAR failure -----------------------------------------------
            case 12:
                if (actionType == 1002) {
                    // Leaving follows one rule throughout: when opened with requestKey
                    // "AuthFragment" the host's goBack runs, otherwise closeScreen. The same rule
                    // appears in cases 13 and 211 and in navigateBack.
                    if (Objects.equals(this.requestKey, "AuthFragment")) {
                        if (callbacks != null) {
                            callbacks.goBack();
                        }
                    } else {
                        closeScreen();
                    }
                }
                break;

            // ---- Account and zip do not match / account not found -----------
            case 4:
                // Only the OK action is tracked. Any other action returns early, which here has
                // the same effect as break.
                if (actionType != 1002) return;
                analytics2.trackAction(
                        "global|link_account|account_number|form|modal|exception|account_and_zip_do_not_match",
                        "global|link_account|account_number|form|modal|exception|account_and_zip_do_not_match|link|ok"
                );
                break;
            case 5:
                if (actionType != 1002) return;
                analytics2.trackAction(
                        "global|link_account|account_number|form|modal|exception|account_not_found",
                        "global|link_account|account_number|form|modal|exception|account_not_found|link|ok"
                );
                break;

            // ---- Business / final -------------------------------------------
            case 6:
                // The contact choice opens the help chat with no analytics event.
                if (actionType == 1001) {
                    BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/chat.html");
                }
                break;

            // ---- Add account message with website link ----------------------
            case 13:
                if (actionType == 1001) {
                    // Builds an ACTION_VIEW intent for the site. It then passes the intent and a
                    // message resource to the host's shareContent instead of starting the activity
                    // itself.
                    final Uri webpage = Uri.parse("https://dh.provider.example/");
                    final Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    if (callbacks != null)
                        callbacks.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                } else if (actionType == 1002) {
                    if (Objects.equals(this.requestKey, "AuthFragment")) {
                        if (callbacks != null) {
                            callbacks.goBack();
                        }
                    } else {
                        closeScreen();
                    }
                }
                break;

            // ---- Info icons — Account-Number help --------------------------
            case 1:
                String primaryKey = pagePrefix + "|modal|info_acc_num";
                if (actionType == 1001) {
                    analytics2.trackAction(primaryKey, primaryKey + "|link|retrieve_acc_num_by_email");
                    // Navigates to account-number retrieval and returns early, so the close action
                    // below is not tracked for this choice.
                    NavDirections action = AddAccountStep1FragmentNewDirections.toRetrieveAccountNumber();
                    AddAccountStep1FragmentNewDirections.navigate(navController, action);
                    return;
                } else if (actionType != 1002) {
                    return;
                }
                analytics2.trackAction(primaryKey, primaryKey + "|link|close");
                break;

            // ---- Info icons — Zip Code help --------------------------------
            case 2:
                String primaryKey_ZIP_CODE = pagePrefix + "|modal|info_zip_code";
                // Only the OK action is tracked for the zip help dialog.
                if (actionType != 1002) return;
                analytics2.trackAction(primaryKey_ZIP_CODE, primaryKey_ZIP_CODE + "|link|ok");
                break;

            case 202:
                // Identifier 202 is the number given to the success dialog; receiving it closes
                // the screen.
                closeScreen();
                break;

            case 211:
                // Identifier 211 leaves the screen by the same AuthFragment rule as the other exit
                // cases.
                if (Objects.equals(this.requestKey, "AuthFragment")) {
                    if (callbacks != null) {
                        callbacks.goBack();
                    }
                } else {
                    closeScreen();
                }
                break;
        }
    }

    // -------------------------------------------------------------------------
    // Watchers / focus listener
    // -------------------------------------------------------------------------

    /** Validates a field when it loses focus. */
    private final View.OnFocusChangeListener focusListener =
            (view, hasFocus) -> onInputFocusChanged(view, hasFocus);

    /** Re-evaluates the next button on every text change. */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        // Only onTextChanged acts. Each character typed or removed in either field re-evaluates
        // whether the next button is enabled.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            isFormFilled();
        }
        @Override public void afterTextChanged(Editable s) {}
    };

    // -------------------------------------------------------------------------
    // Observers / listeners
    // -------------------------------------------------------------------------

    private void observeViewModel() {
        // The observer is added once per view creation and is removed with the view's lifecycle.
        viewModel.getResult().observe(getViewLifecycleOwner(),
                this::handleLinkResult
        );
    }

    private void registerResultListener() {

        // Listens on the same literal key that every DialogLauncher call here passes as its tag.
        // Registering again for the same key replaces the earlier listener.
        getParentFragmentManager().setFragmentResultListener("AddAccountStep1FragmentNew", this, (key, bundle) -> {
                    onFragmentResult(key, bundle);
                }
        );
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private void sendResultToParent(String key, int identifier) {
        // The bundle carries only the identifier. A receiver reading "action-type" from it gets 0.
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", identifier);
        getParentFragmentManager().setFragmentResult(key, bundle);
    }

    /**
     * Validates both fields on submit, otherwise only the field identified by {@code viewId}.
     * The zip code must be exactly 5 characters.
     */
    private boolean validateInputs(boolean submit, int viewId) {
        // Holds the trimmed zip code, for example " 12345 " becomes "12345".
        String combine  = binding.secondInput.getText().toString().trim();
        boolean isValid = true;
        // Both error messages are cleared at the start, and only the fields checked on this call
        // can set one again.
        binding.firstLayout.setError("");
        binding.secondLayout.setError("");
        // Account number
        if (submit || viewId == R.id.accountNumberEditText) {
            if (!viewModel.isValidAccountNumber(
                    binding.firstInput.getText().toString().trim())) {
                binding.firstLayout.setError(getResources().getString(R.string.account_number_validation));
                isValid = false;
            }
        }

        // Zip code — exactly 5 characters
        if (submit || viewId == R.id.zipCodeEditText) {
            // Only the trimmed length is checked. "12345" passes, while "1234" or "123456" set the
            // zip error and make the method return false.
            if (combine.length() != 5) {
                binding.secondLayout.setError(getResources().getString(R.string.zip_code_validation));
                isValid = false;
            }
        }
        if (isValid) {
            binding.firstLayout.setError("");
            binding.secondLayout.setError("");
        }
        return isValid;
    }

    /** Enables the next button only when both fields have text. */
    private boolean isFormFilled() {
        // The button is disabled first, so either early return leaves it disabled. A field holding
        // only spaces trims to length 0 and counts as empty.
        binding.nextButton.setEnabled(false);
        if (binding.firstInput.getText().toString().trim().length() == 0) return false;
        if (binding.secondInput.getText().toString().trim().length() == 0) return false;
        binding.nextButton.setEnabled(true);
        return true;
    }

    /** Pre-fill from self-install flow. */
    private void prefillFromBelreNia() {
        // The prefs entry acts as a one-time flag whose stored value must equal its key. Prefill
        // happens only when that flag is present.
        String fromBelreNia = PrefsStore.getInstance().getString("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW");
        if (fromBelreNia != null && fromBelreNia.equals("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW")) {
            // When there is no prefilled account, both fields are cleared. When there is one, each
            // non-empty part is filled and empty parts leave the field as it was.
            if( viewModel.getPrefilledAccount() != null) {
                if (!TextUtils.isEmpty(viewModel.getPrefilledAccount().getAccountNumber()))
                    binding.firstInput.setText(viewModel.getPrefilledAccount().getAccountNumber());
                if (!TextUtils.isEmpty(viewModel.getPrefilledAccount().getZipCode()))
                    binding.secondInput.setText(viewModel.getPrefilledAccount().getZipCode());
            }else {
                binding.firstInput .setText("");
                binding.secondInput .setText("");
            }
            // Removing the flag means later view creations do not overwrite what the user typed.
            PrefsStore.getInstance().remove("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW");
        }
    }

    /** When opened from the auth flow, the host screen handles going back. */
    @Override
    protected void navigateBack() {
        // Back navigation uses the AuthFragment rule; other callers get the base class behaviour.
        if (Objects.equals(this.requestKey, "AuthFragment")) {
            if (callbacks != null) {
                callbacks.goBack();
            }
        } else {
            super.navigateBack();
        }
    }
    /**
     * Matches the API message exactly and case-sensitively against fixed strings, showing a dialog
     * per group. Any unmatched message falls through to the generic dialog 11. Callers pass only
     * non-empty messages, so the string switch never sees null.
     */
    private void showApiError(final String message) {
        Resources resources = getResources();
        // Used only by the fallback dialog at the end, when no case matched.
        int messageId = R.string.something_went_wrong;

        switch (message) {
            // Raises dialog 9; onFragmentResult handles its contact-us and cancel choices.
            case "SHELL_PROFLE_EXIST":
                analytics2.trackPage(pagePrefix + "|modal|exception|shell_profile_exist");
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        9,
                        "",
                        getResources().getString(R.string.shell_profile_exist_message_content),
                        getResources().getString(R.string.contact_us_sentence),
                        "Cancel");
                return;

            case "ACCOUNT_ALREADY_REGISTERED":
                // Raises dialog 10, handled in onFragmentResult just like dialog 9.
                analytics2.trackPage(pagePrefix + "|modal|exception|account_already_registered");
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        10,
                        "",
                        getResources().getString(R.string.enroll_account_already_registered),
                        getResources().getString(R.string.contact_us_sentence),
                        "Cancel");
                return;

            case "ACCOUNT_NOT_REGISTERABLE":
            case "ACCOUNT_IS_BUSINESS":
            case "ACCOUNT_FINAL":
            case "BlueMarbel service":
                // The four messages in this group share dialog 6, whose contact choice opens the
                // help chat.
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        6,
                        "",
                        getResources().getString(R.string.account_is_business_final),
                        getResources().getString(R.string.contact_us_sentence),
                        "Cancel");
                return;
            case "ZIP_DOES_NOT_MATCH":
                analytics2.trackPage("global|link_account|account_number|form|modal|exception|account_and_zip_do_not_match");
                // Dialog 4: the OK choice is tracked in onFragmentResult.
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        4,
                        "",
                        getResources().getString(R.string.enroll_zip_not_match),
                        getResources().getString(R.string.ok));
                return;
            // Three different messages all lead to the account-not-found dialog 5.
            case "8-NO_ACCOUNT_MATCH_ENS":
            case "9-NO_ACCOUNT_MATCH_CRIS":
            case "ACCOUNT_NOT_FOUND_IN_DVAR":
                analytics2.trackPage("global|link_account|account_number|form|modal|exception|account_not_found");
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        5,
                        "",
                        getResources().getString(R.string.enroll_account_notfound),
                        getResources().getString(R.string.ok));
                return;
            case "BRSPD_OWNED":
            case "BRIGHT_SPEED_ACCOUNT":
                // Shows the same dialog as result state 12 in handleLinkResult.
                DialogLauncher.showDayOnePlusDialog(getParentFragmentManager(), "AddAccountStep1FragmentNew", 16, "add_account|exception|brightspeed_account|use_brightspeed_site");
                return;
            case "ENTITY_NOT_AUTHENTICATED":
                // Identifier 7 has no case in onFragmentResult, so this dialog only informs the
                // user.
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        7,
                        "",
                        getResources().getString(R.string.enroll_entity_not_authenticated_error_message),
                        getResources().getString(R.string.ok));
                return;
            case "account_status_embargo":
                // Identifier 3 is not handled in onFragmentResult.
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        3,
                        "",
                        getResources().getString(R.string.your_account_is_currently_unavailable),
                        getResources().getString(R.string.ok));
                return;
            case "Unknown Exception":
            // Must match character for character, including the two spaces after the first
            // sentence, or the message falls through to the generic dialog.
            case "We are currently unable to provide this function.  Please try again later":
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep1FragmentNew",
                        8,
                        "",
                        getResources().getString(R.string.something_went_wrong),
                        getResources().getString(R.string.ok));
                return;
                default:
                    break;
        }
        // Reached only through default. For example, a message "XYZ" shows something_went_wrong as
        // dialog 11, which onFragmentResult does not handle.
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(),
                "AddAccountStep1FragmentNew",
                11,
                "",
                resources.getString(messageId),
                getResources().getString(R.string.ok));
    }
}
