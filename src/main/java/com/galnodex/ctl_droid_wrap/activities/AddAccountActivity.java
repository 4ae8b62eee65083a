/*
 * Step one of adding an account. The account number and ZIP are both required, and an empty field
 * shows an alert without any call. Otherwise they are posted as JSON. A success status opens
 * AddAccount2Activity with the normalized account number, the CPNI flag, the optional security
 * code hint and the no_account flag. Any other outcome (a failed status, an unparsable reply or a
 * failed call) dismisses the progress and shows an alert, with the server's message when it gives
 * one.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

import org.json.JSONObject;

/**
 * Add an account, step one: the account number and billing ZIP are validated, then step two
 * (AddAccount2Activity) asks for the security code. With "no_account" the user has no account
 * yet, so header and footer are hidden.
 */
public class AddAccountActivity extends BaseActivity {
    /**
     * Endpoint of the validation POST; package visibility lets other classes in this package use
     * it.
     */
    static final String VALIDATION_URL = "https://eam.isp.example/eam/api/v2/addAccountValidation.do";
    private EditText accountNumberInput;
    private EditText zipCodeInput;
    /**
     * Read once in onCreate and forwarded to both screens this one can open.
     */
    private boolean noAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_legacy);
        accountNumberInput = findViewById(R.id.accountNumberInput);
        zipCodeInput = findViewById(R.id.zipCodeInput);
        Footer footer = findViewById(R.id.footer);
        // The footer is put into settings mode even when no_account hides it right after.
        footer.setMySettings(true);
        noAccount = getIntent().getBooleanExtra("no_account", false);
        if (noAccount) {
            footer.setVisibility(View.GONE);
            findViewById(R.id.header).setVisibility(View.GONE);
        }
        findViewById(R.id.nextButton).setOnClickListener(view -> validateAccount());
        findViewById(R.id.emailedLink).setOnClickListener(view -> {
            Intent intent = new Intent(this, RetrieveAccountNumberActivity.class);
            // Tells the account number retrieval screen that it was opened from this screen.
            intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", "FROM_ADD_ACCOUNT_ACTIVITY");
            intent.putExtra("no_account", noAccount);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen state is reported to analytics on every resume, not only on first creation.
        app.trackState("my_settings|add_account|account_number|form");
    }

    private void validateAccount() {
        // The account number is normalized before the empty check, so both the check and the
        // request use the normalized value; the ZIP is only trimmed.
        final String accountNumber = AccountNumberUtil.normalize(accountNumberInput.getText().toString());
        String zipCode = zipCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(accountNumber) || TextUtils.isEmpty(zipCode)) {
            showAlert(getString(R.string.please_complete_all_the_required_information), false);
            return;
        }
        // put declares a checked exception; with two string values and fixed keys the empty catch
        // is not expected to run.
        JSONObject request = new JSONObject();
        try {
            request.put("accountNumber", accountNumber);
            request.put("zipCode", zipCode);
        } catch (Exception ignored) {
        }
        // Progress is shown before the call, and both callbacks dismiss it before anything else.
        postShowProgress();
        callApi("POST", VALIDATION_URL, request.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                postDismissProgress();
                try {
                    JSONObject result = new JSONObject(response);
                    // The status comparison ignores case; a missing status reads as the empty
                    // string and counts as failure.
                    if ("success".equalsIgnoreCase(result.optString("status"))) {
                        Intent intent = new Intent(AddAccountActivity.this, AddAccount2Activity.class);
                        intent.putExtra("accountNumber", accountNumber);
                        // optBoolean gives false when hasCpniProducts is missing or is not a
                        // boolean.
                        intent.putExtra("hasCPNIProducts", result.optBoolean("hasCpniProducts"));
                        // The hint extra is set only when the reply has the key; otherwise the
                        // intent carries no such extra.
                        if (result.has("authenticationSecurityCodeHint")) {
                            intent.putExtra("authenticationSecurityCodeHint", result.optString("authenticationSecurityCodeHint"));
                        }
                        intent.putExtra("no_account", noAccount);
                        startActivity(intent);
                    } else {
                        // A missing or empty server message falls back to the generic technical
                        // difficulties text.
                        showAlert(TextUtils.isEmpty(result.optString("message"))
                                ? getString(R.string.experiencing_temporary_technical_difficulties) : result.optString("message"), false);
                    }
                } catch (Exception e) {
                    // Reached when the reply is not a JSON object or when opening the next screen
                    // throws.
                    showAlert(getString(R.string.experiencing_temporary_technical_difficulties), false);
                }
            }

            @Override
            public void onFailure(String value) {
                postDismissProgress();
                // The failure value is not shown; this path always alerts with the generic text.
                showAlert(getString(R.string.experiencing_temporary_technical_difficulties), false);
            }
        });
    }
}
