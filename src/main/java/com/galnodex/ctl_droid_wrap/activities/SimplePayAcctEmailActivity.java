/*
 * Lets the user change an account email address and submits it to a remote update endpoint.
 * onCreate builds the screen through setupScreen, which binds a shared BillingAddressViewModel and
 * registers observers for its save, back and error events. A save event leads to
 * submitEmailUpdate, which posts a JSON body and hands a success status to onEmailUpdateSuccess.
 * The isBillAccountEmail intent extra picks between the billing-account flow and the profile flow,
 * both for tracking names and for what happens after a successful update.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.AccountEmailBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayAcctEmailActivity extends BaseActivity {
    BillingAddressViewModel viewModel;
    AccountEmailBinding binding;
    Header header;
    private boolean isBillAccountEmail;
    private AccountDetailsResponse accountData;

    /*
      To get tracking prefix
     */
    private String getTrackingPrefix() {
        // With isBillAccountEmail true the prefix is "my_settings|billing_account|email", so the
        // success state tracked later becomes "my_settings|billing_account|email|success".
        return !isBillAccountEmail ? "my_settings|account_info|email_address" : "my_settings|billing_account|email";
    }
    /*
     * Showing popup when the email update succeeds
     * */
    private void onEmailUpdateSuccess() {
        tracker.trackState(getTrackingPrefix() + "|success");
        // When the cached account data has no contact email, the new email is written into the
        // application's cached user and a confirmation alert is shown. Otherwise only the billing
        // flow reacts, and it finishes the activity after the dialog is dismissed and the delayed
        // event has been tracked.
        if (accountData == null || accountData.getContactInfo() == null || accountData.getContactInfo().getEmail() == null) {
            ((GalnoDex) getApplication()).getAccountDetails().getUser().setEmail(viewModel.getAddress().getEmail());
            showAlert(getResources().getString(R.string.profile_update_confirmation_alert_message), true);
        } else if (isBillAccountEmail) {
            ((GalnoDex) getApplication()).getAccountDetails().getUser().setEmail(viewModel.getAddress().getEmail());
            showOkDialog(getResources().getString(R.string.service_email), new ResultCallback() {
                @Override
                public void onResult(int errorCode, String errorMessage) {
                    // The activity is finished inside the tracking callback, so the event is sent
                    // before the screen closes.
                    trackEventDelayed("my_settings|billing_account|email", "mysettings_ba_email_update_success", 0L, new ResultCallback() {
                        @Override
                        public void onResult(int errorCode, String errorMessage) {
                            finish();
                        }
                    });
                }
            });
        }
    }

    /*
     * To submit email update to API
     * */
    private void submitEmailUpdate(String email) {
        showProgressDialog();

        JSONObject emailJson = new JSONObject();
        try {
            // The account number is added only when every link in the chain is non-null and the
            // number is non-empty, so the body may carry no accountNum at all.
            if (tracker.getAccountDetails() != null && tracker.getAccountDetails().getBillingDetails() != null && tracker.getAccountDetails().getBillingDetails().getAccountInfo() != null && !TextUtils.isEmpty(tracker.getAccountDetails().getBillingDetails().getAccountInfo().getAccountNumber())) {
                emailJson.put("accountNum", tracker.getAccountDetails().getBillingDetails().getAccountInfo().getAccountNumber());
            }
            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were already put.
            emailJson.put("action", "UPDATE");
            emailJson.put("contactMediumType", "EMAIL");
            emailJson.put("contactMediumValue", email);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        callApi("POST", "https://eam.example/eam/api/ec/v1/updateCustEmail.do", emailJson.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(final String response) {

                try {
                    if (response == null) {
                        showAlert(getString(R.string.sorry_technical_difficulties), false);
                        return;
                    } else {
                        // A status other than success shows the server message, or a generic
                        // message when that is empty. Any exception while parsing or reading the
                        // response is swallowed by the catch below, and the progress dialog is
                        // still hidden afterwards.
                        ApiResponse res = new Gson().fromJson(response, ApiResponse.class);
                        if (res.getStatus().equalsIgnoreCase("success")) {
                            onEmailUpdateSuccess();

                        } else {
                            if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                                showAlert(res.getMessage(), false);
                            } else {
                                showAlert(getResources().getString(R.string.something_went_wrong), false);
                            }

                        }
                    }

                } catch (Exception ignored) {
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                showAlert(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
            }
        });
    }

    /*
     * Handling back navigation
     * */
    private void observeUpdateResult() {
        viewModel.getBackEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
                // When the isFromOverViewScreen extra is set, SettingsActivity is started before
                // this screen finishes, so the user lands there rather than on whatever is below
                // in the back stack.
                tracker.trackAction(getTrackingPrefix() + "|icon|back");

                if (getIntent() != null && getIntent().getBooleanExtra("isFromOverViewScreen", false)) {
                    Intent intent = new Intent(SimplePayAcctEmailActivity.this, SettingsActivity.class);
                    startActivity(intent);

                }
                finish();
            }
        });
    }


    /*
     * Observing error messages and showing popup
     * */
    private void observeErrorMessages() {
        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each message the view model posts is shown as a non-closing alert.
                showAlert(s, false);
            }

        });
    }

    /*
     * Handling save click
     * */
    private void observeSaveEvent() {
        viewModel.getSaveEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent address) {
                tracker.trackAction(getTrackingPrefix() + "|button|save");
                String updatedValue = "";
                if (address != null && address.getEmail() != null) {
                    updatedValue = address.getEmail().trim();
                }
                if (address != null && updatedValue.equalsIgnoreCase(address.getOriginalEmail())) {
                    showAlert(getString(R.string.same_email_msg), false);
                } else if (isNetworkAvailable(false)) {
                    submitEmailUpdate(updatedValue);
                }
            }
        });
    }

    private void setupScreen(Bundle savedInstance) {

        // The view model is scoped to this activity, so it survives recreation. The address is
        // initialised only on a fresh start, or when it has been lost, and the ButtonName extra is
        // applied at that point.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_acc_email);
        viewModel = new ViewModelProvider(SimplePayAcctEmailActivity.this).get(BillingAddressViewModel.class);
        if (savedInstance == null || viewModel.getAddress() == null) {
            viewModel.initAddress();
            if (viewModel.getAddress() != null) {
                viewModel.getAddress().setButtonName(getIntent().getStringExtra("ButtonName"));
            }
        }
        // The view model is bound before the observers are registered, so the layout can raise the
        // save and back events that the observers handle.
        binding.setViewModel(viewModel);

        observeUpdateResult();
        observeSaveEvent();
        observeErrorMessages();


    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setupScreen(savedInstance);
        Footer footer = findViewById(R.id.footer);

        // The footer is hidden only for signed-in users whose billing account is pending
        if ((!tracker.isAuthenticatedUser() && !"CTLID".equalsIgnoreCase(tracker.getLoginSource())) && (tracker.getUserProfile() == null || !tracker.getUserProfile().isVerified())
                || tracker.getAccountDetails() == null || tracker.getAccountDetails().getBillingDetails() == null
                || tracker.getAccountDetails().getBillingDetails().getAccountInfo() == null
                || TextUtils.isEmpty(tracker.getAccountDetails().getBillingDetails().getAccountInfo().getStatus())
                || !"PENDING".equalsIgnoreCase(tracker.getAccountDetails().getBillingDetails().getAccountInfo().getStatus())) {
            // Condition traced: the footer is hidden only if the user is authenticated, has the
            // CTLID login source or has a verified profile, and the billing account status is
            // present and equals PENDING. In every other case it is shown in settings mode.
            footer.setMySettings(true);
        } else {
            footer.setVisibility(View.GONE);
        }
        header = findViewById(R.id.header);
        // The account data must be read before onEmailUpdateSuccess runs, because that method
        // branches on whether this data holds a contact email.
        accountData = tracker.getAccountDetails();
        if (getIntent() != null) {
            isBillAccountEmail = getIntent().getBooleanExtra("isBillAccountEmail", false);
        }
        // The Simple Pay description is shown to unauthenticated users who either have no billing
        // account id or signed in through CTLID. Everyone else sees the profile-email description.
        if (!tracker.isAuthenticatedUser() && (!tracker.hasBillingAccountId() || "CTLID".equalsIgnoreCase(tracker.getLoginSource()))) {
            binding.emailDescription.setText(getResources().getString(R.string.Simple_pay_email_description));
        } else {
            binding.emailDescription.setText(getResources().getString(R.string.we_ll_use_your_profile_email_address_34s_baid_content));
        }
        if (viewModel.getAddress() != null && accountData != null && accountData.getContactInfo() != null) {
            // This runs on every creation, so both the edited and the original email are reset
            // from the cached contact info. The original value is what the save check compares
            // against.
            viewModel.getAddress().setEmail(accountData.getContactInfo().getEmail());
            viewModel.getAddress().setOriginalEmail(accountData.getContactInfo().getEmail());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen state is tracked on every resume, not just once at creation. The header null
        // check guards against a layout without a header view.
        tracker.trackState(getTrackingPrefix());
        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }
}
