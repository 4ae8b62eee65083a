/*
 * Shows the screen for an account that already has a shell profile, where the user can resend a
 * reminder email, call, chat or go back. onCreate reads the account number and self-install flag
 * from the intent and picks the tracking prefix before initScreen binds the layout and registers
 * click observers on EnrollViewModel. While the action button text equals the resend string, a tap
 * sends the reminder. showResendSuccess or showResendFailed then change that text to
 * back_to_signin and adjust the contact options, so later taps and back presses go to login.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityEnrollShellProfileBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.ProfileForm;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * <p>
 * Enroll shell profile Activity class
 * <p>
 */

public class EnrollShellProfileActivity extends BaseActivity {

    private EnrollViewModel viewModel;
    /**
     * Account number from the account_key extra, already formatted by the caller; it stays null if
     * the extra is absent.
     */
    private String accountNumber;
    private String trackingPrefix;
    /**
     * Read from the intent only when account_key is present; decides whether cancel and back
     * finish this screen or go to login.
     */
    private boolean fromBelreNia = false;

    /**
     * Kept as a field because the resend result handlers and isResendAction change and read its
     * views directly.
     */
    private ActivityEnrollShellProfileBinding binding;

    public EnrollShellProfileActivity() {
        Logger.d(this.getClass().getSimpleName());
    }


    /*
   * Method to initialize the screen properties*/
    private void initScreen(final Bundle savedInstanceState) {
        binding = (ActivityEnrollShellProfileBinding) DataBindingUtil.setContentView(EnrollShellProfileActivity.this, R.layout.activity_enroll_shell_profile);

        viewModel = new ViewModelProvider(EnrollShellProfileActivity.this).get(EnrollViewModel.class);

        if (savedInstanceState == null || viewModel.getForm() == null) {
            viewModel.initForm();
        }

        //set view
        binding.setViewModel(viewModel);

        observeCancel();
        observeResend();
        observeChat();
        observeCall();

    }

    /*
     * Method to send reminder email to user
     * */
    private void sendReminderEmail() {
        // The spinner shown here is hidden first in both callbacks.
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNumber", accountNumber);
        } catch (Exception ex) {

        }
        String url = "https://eam.provider.example/eam/api/sendReminderMailWithAccount.do";

        callApi("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", url, jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                // Success is decided by the raw reply containing the text success anywhere, with
                // no parsing. Any other reply is parsed as ApiResponse only to choose the logged
                // error text.
                if (!TextUtils.isEmpty(response) && response.contains("success")) {
                    showResendSuccess();
                } else {

                    Gson jsonParser = new Gson();
                    ApiResponse apiResponse = null;
                    try {
                        apiResponse = jsonParser.fromJson(response, ApiResponse.class);
                    } catch(Exception ex) {
                        
                    }
                    String errorMessage = null;
                    // The default log text is the null-response resource plus the endpoint file
                    // name; a parsed reply message replaces it.
                    errorMessage = getResources().getString(R.string.response_string_is_null_from_api) + "sendReminderMailWithAccount.do";
                    
                    if ( apiResponse != null && apiResponse.getMessage() != null) {
                        errorMessage = apiResponse.getMessage();
                    }
                    appManager.logError(trackingPrefix + "|error:[" + errorMessage);
                    // The user sees the failed state whatever the error text was.
                    showResendFailed();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                appManager.logError(trackingPrefix + "|error:[" + errorMessage);
                showResendFailed();
            }
        });
    }

    /*Method to inform user resend failed */
    private void showResendFailed() {
        // The failed state keeps the call and chat options visible and hides cancel; the new
        // button text makes isResendAction false, so the next tap goes to login.
        appManager.logState(trackingPrefix + "|resend_email_failed");
        binding.titleText.setText(R.string.we_were_not_able_to_resend);
        binding.messageText.setText(R.string.please_call_or_chat);
        binding.actionButton.setText(R.string.back_to_signin);
        binding.cancelLink.setVisibility(View.GONE);
        binding.contactOptions.setVisibility(View.VISIBLE);
    }

    /*Method to inform user resend success */
    private void showResendSuccess() {
        appManager.logState(trackingPrefix + "|resend_email_success");
        binding.titleText.setText(R.string.check_your_email);
        binding.messageText.setText(R.string.we_sent_your_temporary_profile_info);
        binding.actionButton.setText(R.string.back_to_signin);
        binding.cancelLink.setVisibility(View.GONE);
        // Success uses INVISIBLE rather than GONE, keeping the layout space. handleResendClick
        // treats options that are not VISIBLE as the success state when logging.
        binding.contactOptions.setVisibility(View.INVISIBLE);


    }

    private boolean isResendAction() {
        // The button text acts as the screen's state: it is true only while the text equals the
        // resend_email string.
        return binding.actionButton != null & binding.actionButton.getText() != null && binding.actionButton.getText().toString().equals(getString(R.string.resend_email));
    }

    /*
     * Method to observe cancel button click action
     * */
    private void observeCancel() {
        viewModel.getCancelClick().observe(this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm state) {
                // The emitted form is passed on but handleCancel does not read it.
                handleCancel(state);
            }
        });
    }

    /*
     * Method to observe call button click action
     * */
    private void observeCall() {
        viewModel.getCallClick().observe(EnrollShellProfileActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                callUs(success);
            }
        });
    }

    /*
     * Method to observe chat button click action
     * */

    private void observeChat() {
        viewModel.getChatClick().observe(EnrollShellProfileActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                openChat(success);
            }
        });
    }

    /*
     * Method to observe resend button click action
     * */
    private void observeResend() {
        viewModel.getResendClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                handleResendClick(success);
            }
        });
    }

    private void handleCancel(ProfileForm state) {
        // In self-install, cancel finishes back to the caller; otherwise it goes to login.
        appManager.logAction(trackingPrefix + "|link" + "|cancel");
        
        if (fromBelreNia) {
            finish();
        } else {
            goToLogin();
        }
    }

    private void callUs(Boolean success) {
        try {
            appManager.logAction(trackingPrefix + "|resend_email_failed" + "|icon" + "|call");
            // The support number depends on the account number length
            if (!TextUtils.isEmpty(accountNumber) && accountNumber.length() == 13) {
                // Exactly 13 characters selects appManager's alternate contact. For example, a
                // 10-character or null number dials the default contact. ACTION_DIAL opens the
                // dialer with the number filled in, and any exception here is swallowed.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + appManager.getAlternateContact().getPhoneNumber())), "Call Us"));

            } else {
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + appManager.getDefaultContact().getPhoneNumber())), "Call Us"));


            }
        } catch (Exception ex) {

        }

    }

    private void openChat(Boolean success) {
        // Chat opens an external help page through openExternal; the Boolean event value is
        // unused.
        appManager.logAction(trackingPrefix + "|resend_email_failed" + "|icon" + "|chat");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://www.provider.example/home/help/contact.html/"));
        openExternal(intent);
    }

    /**
     * The emitted Boolean is ignored; the action depends on the button state. After a result,
     * VISIBLE contact options mean the failed state and anything else the success state, which
     * affects only the tracking string.
     */
    private void handleResendClick(Boolean success) {
        if (isResendAction()) {
            appManager.logAction(trackingPrefix + "|button" + "|resend_email");
            sendReminderEmail();
        } else {
            if(binding.contactOptions.getVisibility() == View.VISIBLE) {
                appManager.logAction(trackingPrefix + "|resend_email_failed" + "|button" + "|back_to_sign_in");
            }
            else {
                appManager.logAction(trackingPrefix + "|resend_email_success" + "|button" + "|back_to_sign_in");
            }
            goToLogin();
        }
    }

    private void goToLogin() {
        Intent intent = new Intent(EnrollShellProfileActivity.this, LoginActivity.class);
        // CLEAR_TOP returns to an existing login activity in the task and removes the screens
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        onBackNavigated();
        // Back finishes only in self-install before any resend result; in every other case it goes
        // to login.
        if (fromBelreNia && isResendAction()) {
            finish();
        } else {
            goToLogin();
        }
    }

    /*
     * Overridden method of Activity class
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read only when account_key is present. Without it, fromBelreNia stays
        // false.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("account_key") != null) {
            accountNumber = getIntent().getExtras().getString("account_key");
            fromBelreNia = getIntent().getExtras().getBoolean("bundle_value_from_self_install", false);
        }
        // The prefix is fixed before the state is logged and before initScreen registers the
        // listeners that read it.
        trackingPrefix = "enroll|account_number|form|exception|shell_profile_exists";
        if (fromBelreNia) {
            trackingPrefix = "self_install|enroll|exception|shell_profile_exists";
        }
        appManager.logState(trackingPrefix);
        
        initScreen(savedInstanceState);
    }
}
