/*
 * Lets the user pick a new username, after which they are signed out. A change event from the
 * bound view model is validated by the form and, if valid, POSTs the current and new names. On a
 * success status, the new name is written into the form and into the cached profile. A LOGOUT
 * request follows, and its success sends the user to login with the "updateUserName" reason. Error
 * statuses and failures show alerts.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.binding.UsernameBinding;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayAcctUserNameActivity extends BaseActivity  {

    /**
     * Starts as "" and is replaced only when the Intent carries a non-null "username" extra, so it
     * is never null.
     */
    private String currentUserName ="";
    BillingAddressViewModel viewModel;
    Header header;
    private static final String TAG = SimplePayAcctUserNameActivity.class.getSimpleName();
    /**
     * The tracker's account details, captured in onCreate, whose profile receives the new username
     * on success.
     */
    private AccountDetailsResponse accountSession;

    private void onUsernameChanged() {
        // The form's userName is updated before the profile copy, because the next line reads it
        // back from the form.
        viewModel.getForm().setUserName(viewModel.getForm().getNewUserName().trim());
        accountSession.getUserProfile().setUserName(viewModel.getForm().getUserName().trim());
        tracker.trackState("my_settings|account_info|username|success");
        // Logout runs only after a confirmed change, so the next login uses the new username.
        logout();
    }

    private void logout() {
        showProgress();
        GalnoDex application = (GalnoDex) getApplication();
        makeRequest("LOGOUT", "https://accounts.example/eam/logout.do", null, false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                // "updateUserName" is passed as the reason for returning to the login screen.
                navigateToLogin("updateUserName");
            }

            @Override
            public void onFailure(String error) {
                showAlert(getString(R.string.something_went_wrong),false);
            }
        });
    }


    private void changeUsername(String userName) {
        showProgress();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("currentUserName", currentUserName);
            requestBody.put("newUserName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        makeRequest("POST", "https://accounts.example/eam/api/ec/v1/changeUserName.do", requestBody.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // The progress indicator is hidden before parsing, so a parse exception leaves
                // nothing spinning.
                hideProgress();
                try {
                    final JSONObject responseJson = new JSONObject(response);
                    Gson parser = new Gson();
                    ApiResponse apiResponse = parser.fromJson(responseJson.getString("statusInfo"), ApiResponse.class);
                    if(apiResponse.getStatus()!= null && apiResponse.getStatus().equalsIgnoreCase("success"))
                    {
                        onUsernameChanged();
                    }else{
                        // A missing server message falls back to the technical-difficulties text.
                        showAlert(apiResponse.getMessage()!= null ? apiResponse.getMessage() : getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                    }
                } catch (Exception e) {
                    // An unparseable response is ignored
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgress();
                showAlert(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
            }
        });
    }

    private void observeBackClicks() {
        viewModel.getBackEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent event) {
                finish();
                tracker.trackAction("my_settings|account_info|username|icon|back");
            }
        });
    }

    private void observeChangeClicks(){
        viewModel.getChangeUserNameEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent event) {
                tracker.trackAction("my_settings|account_info|username|button|change_user_name");
                // Validity is decided by the form's isUserNameValid; only a valid name reaches the
                // server, and an invalid one is tracked as a user error instead.
                if(viewModel.getForm().isUserNameValid()){
                    changeUsername(viewModel.getForm().getNewUserName());
                }else{
                    tracker.trackState("my_settings|account_info|username|user_error|invalid_username");
                    showAlert(getResources().getString(R.string.special_chars_exist_alert_msg_username), false);
                }
            }
        });
    }

    private void setupBinding(Bundle savedInstanceState) {
        UsernameBinding binding = DataBindingUtil.setContentView(this, R.layout.accountservice_username);
        viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        if (savedInstanceState == null || viewModel.getForm() == null) {
            viewModel.initialize();
        }
        binding.setViewModel(viewModel);
        observeBackClicks();
        observeChangeClicks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding(savedInstanceState);
        Footer footer = findViewById(R.id.footer);
        if (tracker.getAccountDetails() != null && tracker.getAccountDetails().getAccount() != null && tracker.getAccountDetails().getAccount().getStatusDetails() != null && !TextUtils.isEmpty(tracker.getAccountDetails().getAccount().getStatusDetails().getStatus()) && "PENDING".equalsIgnoreCase(tracker.getAccountDetails().getAccount().getStatusDetails().getStatus())) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setMySettings(true);
        }
        header = findViewById(R.id.header);
        accountSession= tracker.getAccountDetails();
        EditText useNameInput = findViewById(R.id.etAcctUserName);
        if(getIntent()!=null&&getIntent().getStringExtra("username")!=null){
            currentUserName = getIntent().getStringExtra("username");
        }
        // The form gets the current name, or "" when none was passed.
        viewModel.getForm().setCurrentUserName(currentUserName!=null && currentUserName.length()>0? currentUserName: "");
        // Trims whatever userName the form already holds, which may be restored state.
        viewModel.getForm().setUserName(viewModel.getForm().getUserName().trim());
        getSharedPreferences("Ctl_Consumer_Mobile", MODE_PRIVATE);

    }


    @Override
    protected void onResume() {
        super.onResume();
        header.hideTutorialIcon();
        tracker.trackState("my_settings|account_info|username");
    }


}
