/*
 * Lets the user change their account security question and answer. The question field is prefilled
 * from the launching Intent. Text watchers on both fields enable the save button only while both
 * hold text. A save event from the bound view model runs length checks and then POSTs the
 * username, question and answer. A success status copies the new question into the tracker's
 * cached profile and confirms with an alert; other outcomes show an error alert. A back event
 * opens the account service info screen and closes this one.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.SecurityQaBinding;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayAcctSecurityQA extends BaseActivity {
    private EditText questionInput,answerInput;
    /**
     * Prefill for the question field, read from the "securityQuestion" Intent extra in onCreate.
     */
    private String securityQuestion;
    /**
     * Login name from the "username" Intent extra, sent as "loginUserName" in the change request.
     */
    private String username;
    private static final String TAG = SimplePayAcctSecurityQA.class.getSimpleName();
    BillingAddressViewModel securityViewModel;
    Header header;
    SecurityQaBinding binding;

    private void onUpdateSuccess() {
        // Only the trimmed question is written into the in-memory profile held by the tracker; the
        // answer is sent to the server but kept nowhere locally.
        tracker.getAccountDetails().getUserProfile().setSecurityQuestion(questionInput.getText().toString().trim());
        tracker.trackState("my_settings|account_info|security_qa|success");
        showAlert(getResources().getString(R.string.profile_update_confirmation_alert_message), true);
    }


    private void submitChange() {
        showProgress();
        JSONObject requestBody = new JSONObject();
        // A JSONException here is only printed, so the request is still sent with whatever keys
        // were added before the failure.
        try {
            requestBody.put("loginUserName", username);
            requestBody.put("newQuestion", questionInput.getText().toString().trim());
            requestBody.put("newAnswer", answerInput.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        makeRequest("POST", "https://accounts.example/eam/api/ec/v1/changeSecretQuestionAnswer.do", requestBody.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    final JSONObject responseJson = new JSONObject(response);
                    Gson parser = new Gson();
                    // The server's status sits in the "statusInfo" field as a JSON string, which
                    // Gson maps onto ApiResponse.
                    ApiResponse apiResponse = parser.fromJson(responseJson.getString("statusInfo"), ApiResponse.class);
                    // Branches are checked in order: a case-insensitive "success" status wins; a
                    // message equal to the read-timed-out text is replaced by the generic error;
                    // any other non-empty message is shown as sent; everything else falls back to
                    // the generic error.
                    if (apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("success")) {
                        onUpdateSuccess();
                    } else if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage()) && apiResponse.getMessage().equalsIgnoreCase(getResources().getString(R.string.read_timed_out))) {
                        showAlert(getResources().getString(R.string.something_went_wrong), false);
                    } else if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage())) {
                        showAlert(apiResponse.getMessage(), false);
                    } else {
                        showAlert(getResources().getString(R.string.something_went_wrong), false);
                    }
                } catch (Exception e) {
                    // An unparseable response shows no alert; the progress is still hidden below
                }
                // Runs after the try/catch, so the progress indicator is hidden whether parsing
                // succeeded or threw.
                hideProgress();
            }

            @Override
            public void onFailure(String error) {
                hideProgress();
                showAlert(getString(R.string.experiencing_temporary_technical_difficulties),false);
            }
        });

    }

    private void observeBackClicks() {
        securityViewModel.getBackEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent event) {
                tracker.trackAction("my_settings|account_info|security_qa|icon|back");
                startActivity(new Intent(SimplePayAcctSecurityQA.this, SimplePayAccountServiceInfoActivity.class));
                finish();
            }
        });
    }

    /**
     * The validation observer is tied to this activity's lifecycle, so it only receives save
     * events while the activity is active.
     */
    private void observeSaveClicks() {
        tracker.trackAction("my_settings|account_info|security_qa|button|save");
        securityViewModel.getSaveEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent event) {
                // Raw emptiness is checked first; text of spaces only passes here but fails the
                // trimmed check below. For example, a question of "   " has a trimmed length of 0
                // and shows the question-length alert.
                if (questionInput.getText().toString().isEmpty() || answerInput.getText().toString().isEmpty()) {
                    showAlert(getResources().getString(R.string.there_must_be_a_value_for_security_question), false);
                } else if (questionInput.getText().toString().trim().length() < 1 || questionInput.getText().toString().trim().length() > 50) {
                    showAlert(getResources().getString(R.string.sec_question_min_length), false);
                } else if (answerInput.getText().toString().trim().length() < 3 || answerInput.getText().toString().trim().length() > 50) {
                    showAlert(getResources().getString(R.string.sec_answer_min_length), false);
                } else if(isNetworkAvailable(false)){
                    submitChange();
                }
            }
        });
    }

    // The save button is enabled only while both the question and the answer have text
    private void watchAnswerField() {
        answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // The same enable rule runs before and after each edit; afterTextChanged runs last
                // and sees the edited text, so its result is the state left on the button. The
                // answer is tested trimmed, while the question only needs a non-zero raw length.
                if(s!=null&&s.toString()!=null && s.toString().trim().length()>0&& questionInput.getText()!=null&& questionInput.getText().toString().length()>0){
                    binding.saveButton.setEnabled(true);
                }
                else{
                    binding.saveButton.setEnabled(false);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null&&s.toString()!=null && s.toString().trim().length()>0&& questionInput.getText()!=null&& questionInput.getText().toString().length()>0){
                    binding.saveButton.setEnabled(true);
                }
                else{
                    binding.saveButton.setEnabled(false);
                }

            }
        });
    }

    private void watchQuestionField() {
        questionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // This is the mirror of the answer watcher: here the question is tested trimmed
                // and the answer by raw length.
                if(s!=null&&s.toString()!=null && s.toString().trim().length()>0&& answerInput.getText()!=null && answerInput.getText().toString().length()>0) {
                    binding.saveButton.setEnabled(true);
                }
                else{
                    binding.saveButton.setEnabled(false);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null&&s.toString()!=null && s.toString().trim().length()>0 && answerInput.getText()!=null&& answerInput.getText().toString().length()>0) {
                    binding.saveButton.setEnabled(true);
                }
                else{
                    binding.saveButton.setEnabled(false);
                }

            }
        });

    }

    private void  setupBinding(Bundle savedInstanceState) {
        // Sets the content view through data binding, so it must run before any findViewById call
        // in onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.security_qa);
        securityViewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        // The ViewModelProvider instance outlives configuration changes. The form is reset only on
        // a fresh start or when no form exists, so restored text is not wiped.
        if (savedInstanceState == null || securityViewModel.getForm() == null) {
            securityViewModel.initialize();
        }
        binding.setViewModel(securityViewModel);
        observeBackClicks();
        observeSaveClicks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because the inputs, footer and header below are looked up in the
        // view it inflates.
        setupBinding(savedInstanceState);
        tracker.refreshSession();
        securityQuestion = getIntent().getStringExtra("securityQuestion");
        answerInput = findViewById(R.id.answer);
        questionInput = findViewById(R.id.question);
        username = getIntent().getStringExtra("username");
        Footer footer = findViewById(R.id.footer);
        if (tracker.getAccountDetails() != null && tracker.getAccountDetails().getAccount() != null
                && tracker.getAccountDetails().getAccount().getStatusDetails() != null && !TextUtils.isEmpty(tracker.getAccountDetails().getAccount().getStatusDetails().getStatus()) && "PENDING".equalsIgnoreCase(tracker.getAccountDetails().getAccount().getStatusDetails().getStatus())) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setMySettings(true);
        }
        header = findViewById(R.id.header);
        // The watchers are attached after this prefill, so setting the text does not run them.
        questionInput.setText(securityQuestion);
        watchAnswerField();
        watchQuestionField();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackState("my_settings|account_info|security_qa");
        // The header is null-checked because it is only assigned late in onCreate.
        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }
}
