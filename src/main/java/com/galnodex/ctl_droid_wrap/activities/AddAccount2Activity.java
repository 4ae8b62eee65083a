/*
 * Second form of the add-account flow: it takes the account number, a CPNI flag and an optional
 * security code hint from the launching intent and puts them into a view model bound to the
 * layout. The view model raises save, cancel, back and need-help click events, and observers
 * registered in initBindingAndViewModel handle each one. Save checks the form, then posts a JSON
 * body to the add-account endpoint and reads the status from the reply. On success the formatted
 * number is added to the application's account list, made the current account, and the success
 * screen opens. initBindingAndViewModel must run before anything else in onCreate, because it sets
 * the binding, view model and application fields that every later step uses.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.AddAccount2Binding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AddAccountForm;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.AddAccountViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are filled in onCreate from the intent extras and are read later by the save,
 * validation, display and success paths.
 */
public class AddAccount2Activity extends BaseActivity {


    private static final String TAG = AddAccount2Activity.class.getSimpleName();

    private AddAccountViewModel viewModel;
    private GalnoDex galnoDex;
    AddAccount2Binding binding;
    private Footer footer;
    Header header;
    /**
     * Decides two things: whether the request includes securityCode and whether validateInput
     * requires one. It stays false when the extra is absent.
     */
    private boolean hasCpniProducts;
    /**
     * An empty value means there is no hint, and saveSecurityCodeHint then turns the hint display
     * off.
     */
    private String securityCodeHint = "";
    /**
     * Set only by the "no_account" extra; navigateToAccount passes it on to the success screen.
     */
    private boolean noAccount = false;

    /**
     * Base string for every tracked screen, action and error on this screen. onCreate may swap it
     * for the self-install variant, so every tracking call after onCreate uses the chosen value.
     */
    private String analyticsPrefix = "my_settings|add_account|verify_security_code|form";

    public AddAccount2Activity() {
        Logger.getLogger("OkHttp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: it inflates the layout, which the findViewById calls below need, and
        // sets viewModel and galnoDex, which the following lines dereference.
        initBindingAndViewModel(savedInstanceState);

        footer = (Footer) findViewById(R.id.footer);
        footer.setMySettings(true);

        header = (Header) findViewById(R.id.header);

        // A profile whose account status is "E" (any case) hides the notification button; a null
        // profile or an empty status leaves the button as it is.
        if (galnoDex.getUserProfile() != null && !TextUtils.isEmpty(galnoDex.getUserProfile().getAccountStatus()) && galnoDex.getUserProfile().getAccountStatus().equalsIgnoreCase("E"))
            header.setNotificationButtonVisibility(View.GONE);

        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            // The number taken from the extras may be null; setupAccountDisplay can overwrite it
            // later with the auth info's number.
            viewModel.getAccountInfo().setAccountNumber(intent.getString("accountNumber"));
            hasCpniProducts = intent.getBoolean("hasCPNIProducts", false);
            // The hint is saved only when the extra exists; otherwise the form's hint fields keep
            // their current values.
            if (intent != null && intent.getString("authenticationSecurityCodeHint") != null) {
                securityCodeHint = intent.getString("authenticationSecurityCodeHint", "");
                saveSecurityCodeHint();
            }
            if (intent.containsKey("no_account") && intent.getBoolean("no_account")) {
                footer.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                noAccount = true;
            } else {
                // The footer is hidden when there is an active order, or when the user is signed
                // in or has a pending order and the subscription plan status is "PENDING" (any
                // case). A null anywhere in that chain shows the footer.
                if ((galnoDex.getOrderInfo() != null && galnoDex.getOrderInfo().isActive()) ||
                        ((galnoDex.isSignedIn() || (galnoDex.getUserProfile() != null && galnoDex.getUserProfile().isPendingOrder())) && galnoDex.getServiceInfo() != null && galnoDex.getServiceInfo().getSubscription() != null
                                && galnoDex.getServiceInfo().getSubscription().getPlan() != null && !TextUtils.isEmpty(galnoDex.getServiceInfo().getSubscription().getPlan().getStatus())
                                && "PENDING".equalsIgnoreCase(galnoDex.getServiceInfo().getSubscription().getPlan().getStatus()))) {
                    footer.setVisibility(View.GONE);
                } else {
                    footer.setVisibility(View.VISIBLE);
                }
            }

            // onResume runs after onCreate, so even the first screen-view track already uses the
            // self-install prefix.
            if (intent.getBoolean("bundle_value_from_self_install", Boolean.FALSE)){
                analyticsPrefix = "self_install|my_settings|add_account|verify_security_code|form";
            }
        }

        // Runs after the extras are read, so it can compare the number the user entered with the
        // auth info's number.
        setupAccountDisplay();

    }

    @Override
    protected void onResume() {
        super.onResume();
        header.hideTutorialIcon();
        // Tracked in onResume rather than onCreate, so each return to this screen counts as a new
        // view.
        galnoDex.trackScreen(analyticsPrefix);
    }

    private void showAccountNumber() {
        // Builds the label string, a space, then the form's number, for example label plus "
        // 12345".
        String accountSt = getResources().getString(R.string.GalnoDexAccountNumber) + " " + viewModel.getAccountInfo().getAccountNumber();
        binding.accountNumberView.setText(accountSt);
    }

    private void trackError(String errorMessage) {
        // The tracked value is the prefix, then ":[", then the message.
        galnoDex.trackErrorState(analyticsPrefix + ":[" + errorMessage);
    }

    private void showMigrationMessage(String currentAccountNumber) {
        // The resource string is formatted with the current account number. The bold span runs
        // from the first place that number appears to the end of the message, so the number and
        // all text after it are bold.
        String migrationString = getResources().getString(R.string.conversion_overview_message, currentAccountNumber);
        SpannableString boldString = new SpannableString(migrationString);
        boldString.setSpan(createBoldLinkStyle(), migrationString.indexOf(currentAccountNumber), migrationString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // concat keeps the spans of both parts, so the bold styling survives next to the second
        // resource text.
        CharSequence migrationMessage = TextUtils.concat(boldString, getText(R.string.c2e_post_migration_add_account));
        binding.accountNumberView.setText(migrationMessage);
    }

    /**
     * The loading indicator shown here is hidden only on the error paths; on success it stays up
     * until this screen finishes.
     */
    private void addAccount(String accountNumber, String securityCode) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNumber", accountNumber);
            // The security code is sent only for CPNI accounts, which matches the check in
            // validateInput.
            if (hasCpniProducts) {
                jsonObject.put("securityCode", securityCode);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were already added.
            e.printStackTrace();
        }
        request("POST", "https://eam.provider.example/eam/api/addAccountToProfile.do", jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject json = new JSONObject(response);
                    ApiResponse apiResponse;
                    // This is a substring test on the raw reply. When "statusInfo" appears, that
                    // key's value is parsed as the ApiResponse; otherwise the whole body is
                    // parsed.
                    if (response.contains("statusInfo")) {
                        String statusInfo = json.getString("statusInfo");
                        apiResponse = new Gson().fromJson(statusInfo, ApiResponse.class);
                    } else {
                        apiResponse = new Gson().fromJson(response, ApiResponse.class);
                    }
                    // Only a status of "success" (any case) counts as success; any other status,
                    // or a missing one, goes to the error handling.
                    if (apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("success")) {
                        onAddAccountSuccess();
                    } else {
                        hideLoading();

                        // With an error code: ENTITY_NOT_AUTHENTICATED shows a localized message,
                        // the two "unable/unauthorized" codes show the generic message without
                        // tracking, and any other non-empty code is tracked and shown as it is. An
                        // empty code only hides the loader.
                        if (apiResponse.getErrorCode() != null) {
                            if (apiResponse.getErrorCode().equalsIgnoreCase("ENTITY_NOT_AUTHENTICATED")) {
                                trackError(apiResponse.getErrorCode());
                                showError(getResources().getString(R.string.enroll_entity_not_authenticated_error_message), false);
                            } else if (apiResponse.getErrorCode().equalsIgnoreCase(getResources().getString(R.string.unable_to_provide_this_function))
                                    || apiResponse.getErrorCode().equalsIgnoreCase("Unauthorized account access")) {
                                showError(getResources().getString(R.string.something_went_wrong), false);
                            } else if (!TextUtils.isEmpty(apiResponse.getErrorCode())) {
                                trackError(apiResponse.getErrorCode());
                                showError(apiResponse.getErrorCode(), false);
                            }
                        } else {
                            // A null error code is tracked with the endpoint name appended, and
                            // the user sees an error dialog instead of an inline error.
                            trackError(getResources().getString(R.string.response_string_is_null_from_api) + "addAccountToProfile.do");
                            showErrorDialog(getResources().getString(R.string.add_account_error_message), getResources().getString(R.string.weAreSorry), false);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling the reply, such as malformed JSON,
                    // ends with the generic error message.
                    hideLoading();
                    trackError(e.getMessage());
                    showError(getResources().getString(R.string.something_went_wrong), false);
                }
            }

            @Override
            public void onFailure(String message) {
                // A transport failure is tracked with its message, and the user sees the generic
                // error.
                trackError(message);
                showError(getString(R.string.something_went_wrong), false);
            }
        });
    }


    private void setupAccountDisplay() {
        // Applies only when the auth info's account type is "C" (any case); every other case
        // simply shows the entered number.
        if (galnoDex.getAuthInfo() != null && !TextUtils.isEmpty(galnoDex.getAuthInfo().getAccountType()) && ("C").equalsIgnoreCase(galnoDex.getAuthInfo().getAccountType())) {
            // A migration notice is shown when the entered number differs from the auth info's account number
            if (TextUtils.isEmpty(viewModel.getAccountInfo().getAccountNumber())
                    || viewModel.getAccountInfo().getAccountNumber().equalsIgnoreCase(galnoDex.getAuthInfo().getAccountNumber())) {
                showAccountNumber();
            } else {
                showMigrationMessage(galnoDex.getAuthInfo().getAccountNumber());
            }
            // The auth info's account number is the one that gets added
            viewModel.getAccountInfo().setAccountNumber(galnoDex.getAuthInfo().getAccountNumber());

        } else {
            showAccountNumber();
        }
    }

    private void saveSecurityCodeHint() {
        try {
            // A non-empty hint is stored and its display turned on; an empty hint only turns the
            // display off and leaves any earlier hint text in the form.
            if (!TextUtils.isEmpty(securityCodeHint)) {
                viewModel.getAccountInfo().setSecurityCodeHint(securityCodeHint);
                viewModel.getAccountInfo().setSecurityCodeHintEnabled(true);
            } else {
                viewModel.getAccountInfo().setSecurityCodeHintEnabled(false);
            }
        } catch (Exception e) {
            // Errors while updating the form are only printed, so onCreate continues.
            e.printStackTrace();
        }
    }

    private void observeBackClick() {
        viewModel.getBackClickEvent().observe(this, new Observer<AddAccountForm>() {
            @Override
            public void onChanged(AddAccountForm accountInfo) {
                // Tracks the back icon and then closes the screen; nothing entered on the form is
                // saved.
                galnoDex.trackAction(analyticsPrefix +"|icon|back");
                finish();
            }
        });
    }

    private void initBindingAndViewModel(Bundle savedInstanceState) {
        binding = (AddAccount2Binding) DataBindingUtil.setContentView(this, R.layout.activity_add_account2);
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so the entered values survive a rotation.
        viewModel = new ViewModelProvider(this).get(AddAccountViewModel.class);
        // The form is reset only on a fresh start or when no form exists; a restored instance
        // keeps what the user typed.
        if (savedInstanceState == null || viewModel.getAccountInfo() == null) {
            viewModel.reset();
        }

        binding.setViewModel(viewModel);
        galnoDex = (GalnoDex) getApplication();

        // The four observers are registered once per onCreate, with this activity as the lifecycle
        // owner.
        observeSaveClick();
        observeCancelClick();
        observeBackClick();
        observeNeedHelpClick();
    }

    private void observeCancelClick() {
        viewModel.getCancelClickEvent().observe(this, new Observer<AddAccountForm>() {
            @Override
            public void onChanged(AddAccountForm accountInfo) {
                // Cancel, like back, only tracks the action and closes the screen.
                galnoDex.trackAction(analyticsPrefix +"|link|cancel");
                finish();
            }
        });
    }

    private void observeNeedHelpClick() {
        viewModel.getNeedHelpClickEvent().observe(this, new Observer<AddAccountForm>() {
            @Override
            public void onChanged(AddAccountForm accountInfo) {
                galnoDex.trackAction(analyticsPrefix +"|link|need_help_finding_this");
                // The help dialog is tracked as a screen of its own, in addition to the link
                // action.
                galnoDex.trackScreen(analyticsPrefix + "|modal|find_security_code");
                AlertDialog.Builder builder = new AlertDialog.Builder(AddAccount2Activity.this);
                builder.setMessage(R.string.securityCodeFindingHelpText);
                builder.setPositiveButton(getString(R.string.request_security_code), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            galnoDex.trackAction(analyticsPrefix + "|modal|find_security_code|link|request_security_code");
                            // The request button opens the security-code retrieval page in a
                            // viewer, with the formatted account number as the accountNo query
                            // parameter. A missing form or number, or any exception, shows a toast
                            // instead.
                            if (viewModel.getAccountInfo() != null && viewModel.getAccountInfo().getAccountNumber() != null) {
                                String accountNumberEntered = viewModel.getAccountInfo().getAccountNumber();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("https://eam.provider.example/eam/retrieveAuthCode.do");
                                stringBuilder.append("?accountNo=").append(AccountNumberUtil.formatAccountNumber(accountNumberEntered));
                                Intent newIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(stringBuilder.toString()));
                                startActivitySafely(newIntent);
                            } else {
                                showToast(getResources().getString(R.string.something_went_wrong));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(getResources().getString(R.string.something_went_wrong));
                        }
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        galnoDex.trackAction(analyticsPrefix + "|modal|find_security_code|link|ok");
                        // OK only tracks the action and closes the dialog.
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                setDialog(alert);

            }
        });
    }

    private void observeSaveClick() {
        viewModel.getSaveClickEvent().observe(this, new Observer<AddAccountForm>() {
            @Override
            public void onChanged(AddAccountForm accountInfo) {
                // validateInput(false) shows no alert, so an incomplete form silently ignores the
                // save click, and the save action is tracked only when the form is complete.
                if (validateInput(false)) {
                    galnoDex.trackAction(analyticsPrefix +"|button|save");
                    // The account number is formatted before it is sent; the security code is
                    // passed as entered.
                    addAccount(AccountNumberUtil.formatAccountNumber(accountInfo.getAccountNumber()), accountInfo.getSecurityCode());
                }
            }
        });
    }

    private void onAddAccountSuccess() {
        AddAccountForm accountInfo = viewModel.getAccountInfo();
        // The formatted number is added only when the application's list exists and does not
        // already hold it. This avoids duplicates, and a null list is skipped without creating
        // one.
        if (galnoDex.getAccountNumberList() != null && !galnoDex.getAccountNumberList().contains(
                AccountNumberUtil.formatAccountNumber(accountInfo.getAccountNumber()))) {
            ArrayList<String> numbers = galnoDex.getAccountNumberList();
            numbers.add(AccountNumberUtil.formatAccountNumber(accountInfo.getAccountNumber()));
            galnoDex.setAccountNumbers(numbers);
        }
        // Navigation uses the same formatted number that the list check used, so the current
        // account and the list entry match.
        navigateToAccount(AccountNumberUtil.formatAccountNumber(accountInfo.getAccountNumber()), noAccount);

    }

    /**
     * The returned style draws the text in Roboto Bold with no underline; it adds no click
     * handling.
     */
    public CharacterStyle createBoldLinkStyle() {
        return new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
                textPaint.setTypeface(ResourcesCompat.getFont(AddAccount2Activity.this, R.font.roboto_bold));
            }
        };
    }

    /**
     * The form can be sent: an account number, and the security code when the account has CPNI
     * products. With showErrors, the missing field is named in an alert.
     */
    @Override
    public boolean validateInput(boolean showErrors) {
        // AccountNumberUtil.isValid checks both fields; for accounts without CPNI products the
        // code check always passes, so only the number matters.
        AddAccountForm accountInfo = viewModel.getAccountInfo();
        boolean hasNumber = accountInfo != null && AccountNumberUtil.isValid(accountInfo.getAccountNumber());
        boolean hasCode = !hasCpniProducts || (accountInfo != null && AccountNumberUtil.isValid(accountInfo.getSecurityCode()));
        if (showErrors && !(hasNumber && hasCode)) {
            showAlert(getString(R.string.add_account_error_message), false);
        }
        return hasNumber && hasCode;
    }

    /** The account was added: the session manages it now and the success screen opens. */
    private void navigateToAccount(String accountNumber, boolean noAccount) {
        // Setting the current number and the pending switch before the success screen starts lets
        // that screen see the new account. finish() removes this form, so back does not return to
        // it.
        galnoDex.setAccountNumber(accountNumber);
        galnoDex.setAccountSwitchPending(true);
        Intent intent = new Intent(this, AddAccountSuccessActivity.class);
        intent.putExtra("accountNumber", accountNumber);
        intent.putExtra("no_account", noAccount);
        startActivity(intent);
        finish();
    }
}
