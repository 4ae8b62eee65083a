/*
 * Runs the second add-account step, where the user enters a security code for the account held in
 * the view model's validation object. onCreate takes the activity-scoped add-account and main view
 * models and the caller's request key and identifier; onViewCreated then wires the input, shows
 * the account number or a conversion notice, observes submission results and registers for dialog
 * results. Each result update sets the host ScreenController's loading state and opens a dialog
 * chosen from the result state or the server's error text. The user's dialog choices come back
 * through onFragmentResult, which tracks analytics, opens links, reports 211 to the parent or
 * navigates back.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import app.databinding.SecurityCodeBindingBase;
import app.databinding.ToolbarBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.helpers.BrowserLauncher;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import common.Resource;
import app.util.DialogLauncher;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddAccountValidation;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import java.util.Objects;

public class AddAccountStep2FragmentNew extends AddAccountStep2BaseFragment<AddAccountViewModelNew> {
    /**
     * Assigned in onCreateView, so every method that touches views may run only after the view has
     * been inflated.
     */
    SecurityCodeBindingBase binding;
    /**
     * Starts as an empty instance but is replaced in onCreate by the view model's object, so its
     * values come from the view model's validation object.
     */
    private AddAccountValidation accountValidation = new AddAccountValidation();
    NavController navController;
    private AddAccountViewModelNew viewModel;
    private MainViewModel mainViewModel;
    public AnalyticsTracker analytics;
    /**
     * Read from the "request-key" argument; the success dialog and the help click report under
     * this key, and dialog 12 and 13 handling checks whether it equals "AuthFragment".
     */
    private String requestKey;
    /**
     * Read from the "identifier-key" argument and sent back with the request key when the help
     * link is clicked.
     */
    private int identifier;

    /**
     * Stays null when the host activity does not implement ScreenController, which is why every
     * use below is null-checked.
     */
    private ScreenController screenController;

    /**
     * On blur it re-validates the field, passing the id of the view that lost focus.
     */
    private final View.OnFocusChangeListener focusListener = (view1, hasFocus) ->
            onInputFocusChanged(view1, hasFocus);

    /**
     * Re-evaluates the submit button on every edit and clears a shown error once the field holds
     * non-blank text.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Runs on every change, so a field holding only spaces keeps the button disabled.
            updateSubmitButton();

            // The error is cleared only when the changed text has the same hash as the security
            // code field's current text.
            if (binding.securityCodeInput.getText().hashCode() == charSequence.hashCode()) {
                if (binding.securityCodeInput.getText().toString().trim().length() > 0) {
                    binding.securityCodeLayout.setError("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A host that is not a ScreenController throws ClassCastException here, which is
            // caught so that attaching still succeeds with a null controller.
            screenController = (ScreenController) context;
        } catch (Exception exception) {
            //Activity does not implements required callback
        }
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Scoping to the activity returns the same view model instance that other fragments of
         // this activity get, so the validation data set in the earlier step is visible here.
         viewModel = new ViewModelProvider(requireActivity()).get(AddAccountViewModelNew.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        navController = NavHostFragment.findNavController(AddAccountStep2FragmentNew.this);
        accountValidation = viewModel.getValidation();

        Bundle arguments = getArguments();
        // Without arguments, requestKey stays null and identifier stays 0.
        if (getArguments() != null) {
            requestKey = arguments.getString("request-key");
            identifier = arguments.getInt("identifier-key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SecurityCodeBindingBase.inflate(inflater, container, false);

        // Both window changes apply to the whole host activity window, not just this fragment's
        // view.
        getHostActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // analytics is dereferenced here without a check, so it must be assigned before the view
        // is created.
        analytics.trackPage(getPagePrefix());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews and bindAccountDetails need the binding from onCreateView. The result
        // observer and the dialog-result listener are attached last, after the views are ready.
        setupViews();
        setupListeners();
        bindAccountDetails();
        observeViewModel();
        registerResultListener();
    }

    private void setupViews() {
        ToolbarBinding toolbar = binding.toolbarBinding;
        // Sets the toolbar's title views through the base class helper.
        bindTitle(toolbar.appBar, toolbar.captionView, toolbar.titleView, "Add Account");

        binding.securityCodeInput.setOnFocusChangeListener(focusListener);
        binding.securityCodeInput.addTextChangedListener(textWatcher);
    }

    private void setupListeners() {
        // Both handlers log analytics first and then act.
        binding.helpLink.setOnClickListener(this::onHelpClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onHelpClick(View view) {
        // The caller is notified under its own request key with its identifier before the help
        // dialog opens.
        sendResultToParent(requestKey, identifier);
        analytics.trackAction(getPagePrefix(),
                getPagePrefix() + "|link|" + "need_help_finding_this");

        // The dialog is opened with identifier 2 and this screen's key, so its button choice
        // arrives as case 2 in onFragmentResult.
        DialogLauncher.showMaterialTwoActionsDialog(
                getParentFragmentManager(),
                "AddAccountStep2FragmentNew",
                2,
                "",
                getResources().getString(R.string.securityCodeFindingHelpText),
                "Request security code",
                "OK"
        );
    }

    private void onSubmitClick(View view) {
        analytics.trackAction(getPagePrefix(), getPagePrefix() + "|button|save");

        // Passing true forces the empty check regardless of which view is focused; a blank code
        // shows the error and nothing is submitted.
        if (!validateInputs(true, 0)) {
            return;
        }

        String securityCode = binding.securityCodeInput.getText().toString().trim();
        // The account number comes from accountValidation, which bindAccountDetails may already
        // have replaced with the converted number.
        viewModel.submitAccount(
                accountValidation.getAccountNumber(),
                true,
                securityCode
        );
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        // Only losing focus triggers validation, so the error does not appear while the user is
        // still typing.
        if (!hasFocus)
            validateInputs(false,view.getId());
    }

    // Shows the outcome of the add-account request: the success dialog or the matching error dialog
    private void handleLinkResult(Resource<AddAccountResult> resource) {
        // Updates with no data are ignored, as are results that are not Update instances.
        AddAccountResult result = resource.getData();
        if (result == null) return;

        if (result instanceof AddAccountResult.Update) {
            AddAccountResult.Update linkResult = (AddAccountResult.Update) result;
            Throwable throwable = result.cause;

            if (screenController != null) {
                // The loading state from the update is applied first, before any throwable or
                // state handling can change it again.
                screenController.setLoading(linkResult.loading);
            }

            // Exception handling maps ResponseFailureException to retry, ResponseIoException to
            // refresh and any other throwable to hideLoading. It runs only when a controller is
            // attached, and the state switch below still runs afterwards.
            if (throwable != null && screenController != null) {
                if (throwable instanceof ResponseFailureException) {
                    screenController.retry();

                } else if (throwable instanceof ResponseIoException) {
                    screenController.refresh();

                } else {
                    screenController.hideLoading();
                }
            }

            // States other than 4 to 9 change nothing beyond the loading and error handling above.
            switch (linkResult.state) {
                // State 4 is an API error. A non-empty message is routed through showApiError. An
                // empty or null message is logged with a fallback text and only hides loading,
                // with no dialog.
                case 4:
                    if(screenController != null)
                        screenController.setLoading(false);
                    if (!TextUtils.isEmpty(linkResult.message)) {
                        analytics.trackError(getPagePrefix() + "|cd.systemerror:[" + linkResult.message);
                        showApiError(linkResult.message);
                    }else{
                        analytics.trackError(getPagePrefix() + "|cd.systemerror:[" + getResources().getString(R.string.response_string_is_null_from_api) + "addAccountValidation.do");
                        if(screenController != null)
                            screenController.hideLoading();
                    }
                    break;

                // State 5 reports success. The success dialog is keyed by the caller's request key
                // with identifier 202, not by this screen's key.
                case 5:
                    if (screenController != null)
                        screenController.showMessage(viewModel.getAccountNumber());

                    DialogLauncher.showAddAccountSuccessDialog(
                            getParentFragmentManager(),
                            requestKey,
                            202,
                            viewModel.getAccountNumber());
                    break;

                // States 6 and 7 share dialog 12, whose OK choice either returns through the
                // controller or reports 211 and navigates back.
                case 6:
                case 7:
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "AddAccountStep2FragmentNew",
                            12,
                            "",
                            getResources().getString(R.string.add_account_dvar_failure),
                            getResources().getString(R.string.ok));
                    break;

                // Dialog 13 offers the account website or close; both paths end in navigateBack
                // inside onFragmentResult.
                case 8:
                    DialogLauncher.showMaterialTwoActionsDialog(
                            getParentFragmentManager(),
                            "AddAccountStep2FragmentNew",
                            13,
                            "",
                            getResources().getString(R.string.cxsb_add_account_message),
                            getResources().getString(R.string.smb_prepaid_alert_go_to_mya_website),
                            getResources().getString(R.string.close_camel)
                    );
                    break;

                // Dialog 14 has no case in onFragmentResult, so its choice only closes it.
                case 9:
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "AddAccountStep2FragmentNew",
                            14,
                            "",
                            getResources().getString(R.string.something_went_wrong),
                            getResources().getString(R.string.ok));
                    break;
            }
        }
    }

    /**
     * Handles results coming back from the dialogs shown by this screen.
     * Depending on the dialog and the chosen action it tracks analytics, opens external links
     * or navigates back.
     *
     * @param requestKey The request key identifying the result.
     * @param result     The Bundle with the dialog identifier ("identifier-key")
     *                   and the chosen action ("action-type").
     */

    private void onFragmentResult(String requestKey, Bundle result) {
        // In these results, identifier-key is the dialog's identifier and action-type is the
        // button chosen. In the handling below, 1001 is the first (primary) action and 1002 the
        // second (OK or cancel) action.
        int DialogCode = result.getInt("identifier-key");
        int identifierForClick = result.getInt("action-type");

        switch (DialogCode) {

            case 2:
                // For the help dialog, the first action opens the security-code request page in a
                // browser, with the account number appended as a query parameter. If the device
                // has no browser, the controller receives a message to show instead.
                if(identifierForClick == 1001) {
                    analytics.trackAction(getPagePrefix(), getPagePrefix() + "|modal|find_security_code|link|request_security_code");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://portal.example/login/retrieveAuthCode"
                                    .concat("?accountNo=" + accountValidation.getAccountNumber())));
                    if(screenController != null) {
                        screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }else if (identifierForClick == 1002)
                    analytics.trackAction(getPagePrefix(), getPagePrefix() + "|modal|find_security_code|link|ok");
                break;

            // 202 is the success dialog's identifier; it is handled here only when that dialog's
            // result arrives under this screen's key.
            case 202:
                navigateBack();
                break;

            // Cases 4 and 5 are the zip-mismatch and account-not-found dialogs from showApiError,
            // and only their OK choice is tracked.
            case 4:
                if(identifierForClick == 1002) {
                    analytics.trackAction("global|link_account|account_number|form|modal|exception|account_and_zip_do_not_match",
                            "global|link_account|account_number|form|modal|exception|account_and_zip_do_not_match|link|ok");
                }
                break;

            case 5:
                if(identifierForClick == 1002) {
                    analytics.trackAction("global|link_account|account_number|form|modal|exception|account_not_found",
                            "global|link_account|account_number|form|modal|exception|account_not_found|link|ok");
                }
                break;

            // Dialog 6 covers the business, final and not-registerable errors; its first action
            // opens the help chat page.
            case 6:
                if(identifierForClick == 1001)
                    BrowserLauncher.openUrl(requireContext(), "https://help.example/home/help/chat.html");
                break;

            case 9:
                String prefix = getPagePrefix() + "|modal|exception|shell_profile_exist";
                if(identifierForClick == 1001) {
                    analytics.trackAction(prefix, getPagePrefix() + "|modal|exception|shell_profile_exist" + "|link|" + "contact_us");
                    BrowserLauncher.openUrl(requireContext(), "https://help.example/home/help/chat.html");
                }else if (identifierForClick == 1002)
                    analytics.trackAction(prefix, getPagePrefix() + "|modal|exception|shell_profile_exist" + "|link|" + "cancel");
                break;

            case 10:
                String prefix1 = getPagePrefix() + "|modal|exception|account_already_registered";
                if(identifierForClick == 1001){
                    analytics.trackAction(prefix1, getPagePrefix() + "|modal|exception|account_already_registered" + "|link|" + "contact_us");
                    BrowserLauncher.openUrl(requireContext(), "https://help.example/home/help/chat.html");
                }else if (identifierForClick == 1002)
                    analytics.trackAction(prefix1, getPagePrefix() + "|modal|exception|account_already_registered" + "|link|" + "cancel");
                break;

            case 12:
                if(identifierForClick == 1002) {
                    // Coming from "AuthFragment", the host controller goes back. Otherwise the
                    // parent is told 211 under this screen's key and navigation pops this screen.
                    if (Objects.equals(this.requestKey, "AuthFragment")){
                        if (screenController != null) {
                            screenController.goBack();
                        }
                    } else{
                        sendResultToParent("AddAccountStep2FragmentNew", 211);
                        navigateBack();
                    }
                }
                break;

            case 13:
                // The first action opens the account website and still reports 211. The second
                // either goes back through the controller or reports 211.
                if (identifierForClick == 1001) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/"));
                    if (screenController != null) {
                        screenController.shareContent(intent,  getString(R.string.your_device_needs_web_browser));
                    }
                    sendResultToParent("AddAccountStep2FragmentNew", 211);
                } else if (identifierForClick == 1002) {
                    if (Objects.equals(this.requestKey, "AuthFragment")){
                        if (screenController != null) {
                            screenController.goBack();
                        }
                    } else{
                        sendResultToParent("AddAccountStep2FragmentNew", 211);
                    }
                }
                // Runs for every choice on dialog 13, including after the controller's goBack.
                navigateBack();
                break;
        }
    }

    // Maps the server error text to a category and shows the matching dialog
    private void showApiError(String error)  {
        // Mapping takes two steps: the exact, case-sensitive server text picks a category, and the
        // category picks a dialog. Unmatched text keeps -1 and falls to the default generic dialog
        // 11.
        int code = -1;
        switch (error){
            case "9-NO_ACCOUNT_MATCH_CRIS":
                code = 0;
                break;

            case "Unknown Exception":
                code = 1;
                break;

            // Must match character for character, including the two spaces after the first period.
            case "We are currently unable to provide this function.  Please try again later":
                code = 2;
                break;

            case "ACCOUNT_NOT_REGISTERABLE":
                code = 3;
                break;

            case "ACCOUNT_IS_BUSINESS":
                code = 4;
                break;

            case "ZIP_DOES_NOT_MATCH":
                code = 5;
                break;

            case "ACCOUNT_FINAL":
                code = 6;
                break;

            case "account_status_embargo":
                code = 7;
                break;

            case "ACCOUNT_NOT_FOUND_IN_DVAR":
                code = 8;
                break;

            case "8-NO_ACCOUNT_MATCH_ENS":
                code = 9;
                break;

            // The spelling is kept exactly as listed, since matching is exact.
            case "SHELL_PROFLE_EXIST":
                code = 10;
                break;

            case "ENTITY_NOT_AUTHENTICATED":
                code = 11;
                break;

            case "BlueMarbel service":
                code = 12;
                break;

            case "ACCOUNT_ALREADY_REGISTERED":
                code = 13;
                break;
        }

        // Category codes are not dialog identifiers. For example "ZIP_DOES_NOT_MATCH" becomes
        // category 5 and opens dialog 4, and "SHELL_PROFLE_EXIST" becomes category 10 and opens
        // dialog 9, which onFragmentResult handles as case 9.
        switch (code){
            case 0:
            case 8:
            case 9:
                analytics.trackPage("global|link_account|account_number|form|modal|exception|account_not_found");
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        5,
                        "",
                        getResources().getString(R.string.enroll_account_notfound),
                        getResources().getString(R.string.ok));
                break;

            case 1:
            case 2:
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        8,
                        "",
                        getResources().getString(R.string.something_went_wrong),
                        getResources().getString(R.string.ok));
                break;

            // Four categories share dialog 6, whose first action leads to the help chat.
            case 3:
            case 4:
            case 6:
            case 12:
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        6,
                        "",
                        getResources().getString(R.string.account_is_business_final),
                        getResources().getString(R.string.contact_us_sentence),
                        "Cancel");
                break;

            case 5:
                analytics.trackPage("global|link_account|account_number|form|modal|exception|account_and_zip_do_not_match");
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        4,
                        "",
                        getResources().getString(R.string.enroll_zip_not_match),
                        getResources().getString(R.string.ok)
                );
                break;

            case 7:
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        3,
                        "",
                        getResources().getString(R.string.your_account_is_currently_unavailable),
                        getResources().getString(R.string.ok)
                );
                break;

            case 10:
                analytics.trackPage(getPagePrefix() + "|modal|exception|shell_profile_exist");
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        9,
                        "",
                        getResources().getString(R.string.shell_profile_exist_message_content),
                        getResources().getString(R.string.contact_us_sentence),
                        "Cancel"
                );
                break;

            case 11:
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        7,
                        "",
                        getResources().getString(R.string.enroll_entity_not_authenticated_error_message),
                        getResources().getString(R.string.ok)
                );
                break;

            case 13:
                analytics.trackPage(getPagePrefix() + "|modal|exception|account_already_registered");
                DialogLauncher.showMaterialTwoActionsDialog(
                        getParentFragmentManager(),
                        "AddAccountStep2FragmentNew",
                        10,
                        "",
                        getResources().getString(R.string.enroll_account_already_registered),
                        getResources().getString(R.string.contact_us_sentence),
                        "Cancel");
                break;

            // Also reached for a server message that matched none of the strings above.
            default:
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "AddAccountStep2FragmentNew",
                            11,
                            "",
                            getResources().getString(R.string.something_went_wrong),
                            getResources().getString(R.string.ok)
                    );
                    break;

        }
    }

    private void bindAccountDetails() {
        // The hint block is shown only when the validation carries a non-empty security code hint.
        if(!TextUtils.isEmpty(accountValidation.getAuthenticationSecurityCodeHint())) {
            binding.hintContainer.setVisibility(View.VISIBLE);
            binding.hintText.setText(accountValidation.getAuthenticationSecurityCodeHint());
        } else {
            binding.hintContainer.setVisibility(View.GONE);
        }

        // Conversion status "C" or "O", in any case, means the account has a converted number.
        if (!TextUtils.isEmpty(accountValidation.getConversionStatus()) && (accountValidation.getConversionStatus().equalsIgnoreCase("C") ||
                accountValidation.getConversionStatus().equalsIgnoreCase("O"))) {
            // For example, account "123" with converted number "456" shows the conversion notice
            // for "456". When the numbers are equal, or the account number is empty, the plain
            // number line is shown instead.
            if (!TextUtils.isEmpty(accountValidation.getAccountNumber()) && !accountValidation.getAccountNumber().equalsIgnoreCase(accountValidation.getConvertedBan()))
                showConversionMessage(accountValidation.getConvertedBan());
            else
                showAccountNumber();

            // The converted number replaces the account number in every conversion case, so
            // submitting and the security-code request link both use it afterwards.
            accountValidation.setAccountNumber(accountValidation.getConvertedBan());
        } else
            showAccountNumber();
    }

    @SuppressLint("StringFormatInvalid")
    private void showAccountNumber() {
        // Joins the label resource and the current account number with a single space.
        String acctNumText = getResources().getString(R.string.GalnoDexAccountNumber) + " " +
                accountValidation.getAccountNumber();
        binding.accountNumberText.setText(acctNumText);
    }


    private void showConversionMessage(String actNumber) {
        String text = getResources().getString(R.string.conversion_overview_message, actNumber);
        SpannableString string = new SpannableString(text);
        // Bold runs from the first occurrence of the number to the end of the formatted text, so
        // anything after the number in the resource string is bolded as well.
        string.setSpan(createBoldSpan(), text.indexOf(actNumber), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The post-migration text is appended after the spanned part, and concat keeps the bold
        // span intact.
        CharSequence text1 = TextUtils.concat(string,
                getText(R.string.c2e_post_migration_add_account)
        );

        binding.accountNumberText.setText(text1);
    }

    public CharacterStyle createBoldSpan() {
        // Removes underlining and applies the bold font each time the text is drawn; loading the
        // font calls requireActivity, so drawing needs an attached fragment.
        return new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
                tp.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto_bold));
            }
        };
    }

    private boolean updateSubmitButton() {

        // The button is disabled first and re-enabled only when trimmed text remains; the returned
        // flag is ignored by the text watcher.
        binding.submitButton.setEnabled(false);
        if (binding.securityCodeInput.getText().toString().trim().length() == 0) {
            return false;
        }

        binding.submitButton.setEnabled(true);
        return true;
    }
    /**
     * validate is true for submit. viewId is the id of the view that lost focus, and on blur the
     * error is raised only when it equals R.id.passwordEditText.
     */
    private boolean validateInputs(boolean validate, int viewId) {
        String securityCode = binding.securityCodeInput.getText().toString().trim();
        boolean valid = true;

        // The error is cleared first so that a previous message never lingers after the code
        // becomes valid.
        binding.securityCodeLayout.setError("");
        if ((validate || viewId == R.id.passwordEditText)
                && securityCode.isEmpty()) {
            binding.securityCodeLayout.setError(getResources().getString(R.string.security_code_validation));
            valid = false;
        }

        if (valid) {
            binding.securityCodeLayout.setError("");
        }
        return valid;
    }

    /**
     * Stores the request key, the identifier and the account number under the keys onCreate reads.
     * onCreate reads only the first two.
     */
    public static AddAccountStep2FragmentNew newInstance(String requestKey, int identifierFilter, String accountNumber) {
        AddAccountStep2FragmentNew fragment = new AddAccountStep2FragmentNew();
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierFilter);
        args.putString("account-number-value", accountNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void sendResultToParent(String key, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", result);
        // The result goes to the parent fragment manager under the given key, with the value
        // stored as "identifier-key".
        getParentFragmentManager().setFragmentResult(key, bundle);
    }

    private void observeViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the new view.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::handleLinkResult);
    }

    private void registerResultListener() {
        // All dialogs here are opened with this same key string. Their choices reach
        // onFragmentResult while this fragment is at least started.
        getParentFragmentManager().setFragmentResultListener("AddAccountStep2FragmentNew", this,
                this::onFragmentResult);
    }

    /**
     * Shared prefix for this screen's page and action analytics names.
     */
    private String getPagePrefix() {
        return "global|link_account|verify_security_code|form";

    }
}
