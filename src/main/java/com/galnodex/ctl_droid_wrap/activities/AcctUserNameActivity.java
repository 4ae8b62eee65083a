/*
 * Lets a user change their account username and then forces a fresh sign-in. onCreate seeds the
 * view model's current and new username from the intent. A change click validates the new name
 * through the model, checks the network and posts the update. A success response stores the
 * trimmed name in the view model, the cached profile and the "bio_user_name" shared preference,
 * then calls signOut, whose logout request clears the session and opens the login screen with the
 * "updateUserName" marker.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.UsernameBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AcctUserNameActivity extends BaseActivity {
    /**
     * Defaults to empty, so the model receives "" when the intent carries no username extra.
     */
    private String username = "";
    private static final String TAG = AcctUserNameActivity.class.getSimpleName();
    /**
     * Assigned at the end of onCreate; saveUserName writes to it, which only happens after a
     * server response.
     */
    SharedPreferences preferences;

    /**
     * Trimming into the model and again on each read keeps the model, profile and preference
     * holding the same value. A null model or null new name skips these writes, but success is
     * still recorded and the user is still signed out.
     */
    private void saveUserName() {
        if (viewModel.getModel() != null
                && viewModel.getModel().getNewUserName() != null) {
            viewModel.getModel().setNewUserName(viewModel.getModel().getNewUserName().trim());
            dataManager.getUserProfile().setUserName(viewModel.getModel().getNewUserName().trim());
            preferences.edit().putString("bio_user_name", viewModel
                    .getModel().getNewUserName().trim()).apply();
        }
        dataManager.trackState("my_settings|account_info|username|success");
        signOut();
    }

    public void signOut() {
        showLoading();
        dataManager.trackAction("my_settings|button|sign_out");
        // Uses the LOGOUT request method with no body. The local session is cleared and the login
        // screen opened only on success, so after an error the user stays on this screen.
        sendRequest("LOGOUT", "https://accounts.provider.example/eam/logout.do", null, false, new ApiCallback() {
            @Override
            public void onSuccess(String res) {
                hideLoading();
                dataManager.clearSession();
                goToLogin("updateUserName");
            }

            @Override
            public void onError(String res) {
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    private void submitUsernameChange(String newUsername) {
        // Builds {"userProfile": {"username", "newUsername"}}, pairing the name from the intent
        // with the candidate. The candidate is sent untrimmed; the trimmed form is saved only
        // after success.
        JSONObject body = new JSONObject();
        JSONObject userProfile = new JSONObject();
        try {
            userProfile.put("username", username);
            userProfile.put("newUsername", newUsername);
            body.put("userProfile", userProfile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        sendRequest("POST", "https://accounts.provider.example/eam/api/updateUserId.do", body.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String res) {
                hideLoading();
                ApiResponse response = null;

                try {
                    response = new Gson().fromJson(res, ApiResponse.class);
                    // A null response or null status shows the generic error. A status other than
                    // success shows the server message if there is one, otherwise the generic
                    // text.
                    if (response != null && response.getStatus() != null) {
                        if (response.getStatus()
                                .equalsIgnoreCase("success")) {
                            saveUserName();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            showAlert(response.getMessage(), false);
                        } else {
                            showAlert(getResources().getString(R.string.something_went_wrong), false);
                        }
                    } else {
                        showAlert(getResources().getString(R.string.something_went_wrong), false);
                    }
                } catch (Exception e) {
                    // If the server reported success, the session still ends. Otherwise an
                    // exception from parsing shows the generic error text.
                    e.getMessage();
                    if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                        signOut();
                    } else {
                        showAlert(getResources().getString(R.string.something_went_wrong), false);
                    }
                }
            }

            @Override
            public void onError(String res) {
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    private void observeBackClick() {
        viewModel.getBackClickEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent billingAddressEvent) {
                // finish only schedules the close, so the back action is still tracked after it.
                finish();
                dataManager.trackAction("my_settings|account_info|username|icon|back");
            }
        });
    }

    private void observeChangeClick() {
        viewModel.getChangeClickEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent billingAddressEvent) {
                dataManager.trackAction("my_settings|account_info|username|button|change_user_name");
                // The model decides validity; when it fails, an analytics state is recorded and
                // the special-characters alert is shown. When isNetworkAvailable(false) returns
                // false, this handler does nothing further.
                if (viewModel.getModel().isUserNameValid()) {
                    if (isNetworkAvailable(false)) {
                        submitUsernameChange(viewModel.getModel().getNewUserName());
                    }
                } else {
                    dataManager.trackState("my_settings|account_info|username|user_error|invalid_username");
                    showAlert(getResources().getString(R.string.special_chars_exist_alert_msg_username), false);
                }
            }
        });
    }

    private void initBinding(Bundle savedInstanceState) {
        UsernameBinding binding;
        binding = DataBindingUtil.setContentView(this, R.layout.accountservice_username);
        viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        // The model is initialised only on a fresh start or when the surviving ViewModel holds
        // none.
        if (savedInstanceState == null || viewModel.getModel() == null) {
            viewModel.initModel();
        }
        binding.setViewModel(viewModel);
        observeBackClick();
        observeChangeClick();
    }

    BillingAddressViewModel viewModel;
    Header header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(savedInstanceState);
        Footer footer = (Footer) findViewById(R.id.footer);
        // The footer is hidden for limited-access profiles and for pending orders.
        if (!(dataManager.getUserProfile() != null && dataManager.getUserProfile().isLimitedAccess()) &&
                !((dataManager.isOrderInProgress() ||
                        (dataManager.getAccountInfo() != null
                                && dataManager.getAccountInfo().isOrderInProgress())) &&
                        dataManager.getOrderInfo() != null &&
                        dataManager.getOrderInfo().getOrder() != null &&
                        dataManager.getOrderInfo().getOrder().getDetails() != null &&
                        !TextUtils.isEmpty(dataManager.getOrderInfo().getOrder().getDetails().getStatus()) && "PENDING".equalsIgnoreCase(dataManager.getOrderInfo().getOrder().getDetails().getStatus()))) {
            footer.setMySettings(true);
        } else {
            footer.setVisibility(View.GONE);
        }
        header = (Header) findViewById(R.id.header);
        EditText editText = (EditText) findViewById(R.id.etAcctUserName);
        // The extra replaces the empty default only when present. The current and new username
        // then start equal, so the edit field shows the existing name until it is changed.
        if (getIntent() != null && getIntent().getStringExtra("username") != null) {
            username = getIntent().getStringExtra("username");
        }
        viewModel.getModel().setUserName(username != null
                && username.length() > 0 ? username : "");
        viewModel.getModel().setNewUserName(username != null
                && username.length() > 0 ? username : "");
        // Opens the private "Ctl_Consumer_Mobile" preferences that saveUserName writes the new
        // name into.
        preferences = getSharedPreferences("Ctl_Consumer_Mobile", MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        header.hideTutorialIcon();
        dataManager.trackState("my_settings|account_info|username");
    }
}
