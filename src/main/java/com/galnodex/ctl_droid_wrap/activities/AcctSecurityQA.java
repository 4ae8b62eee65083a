/*
 * Lets a signed-in user edit their security question and answer, checks them on Save, and posts
 * them to the account service. onCreate builds the data-bound layout and registers back and save
 * observers on the view model. It then pre-fills the question from the launching intent and
 * attaches text watchers that enable or disable the Save button. A save click runs the length
 * checks; if they pass, submitSecurityQA sends the request, and a success response updates the
 * cached user profile's question and shows a confirmation alert.
 */
package com.galnodex.ctl_droid_wrap.activities;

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
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AcctSecurityQA extends BaseActivity {
    /**
     * Question text from the launching intent; onCreate uses it to pre-fill questionField.
     */
    private String securityQuestion;
    private static final String TAG = AcctSecurityQA.class.getSimpleName();
    private EditText answerField;
    private EditText questionField;
    private String username;
    Header header;

    /**
     * Records the success analytics state before the alert; the true flag given to showAlert here
     * differs from the false used by every error alert in this class.
     */
    private void showUpdateConfirmation() {
        dataManager.trackState("my_settings|account_info|security_qa|success");
        showAlert(getResources().getString(R.string.profile_update_confirmation_alert_message), true);
    }

    private void submitSecurityQA() {
        // Builds a body of the form {"userProfile": {"username", "securityQuestion",
        // "securityAnswer"}}. The question is trimmed, but the answer is sent exactly as typed, so
        // any leading or trailing spaces in it are kept.
        JSONObject body = new JSONObject();
        JSONObject userProfile = new JSONObject();
        try {
            userProfile.put("username", username);
            userProfile.put("securityQuestion", questionField.getText() != null &&
                    questionField.getText().toString() != null ? questionField.getText().toString().trim() : "");
            userProfile.put("securityAnswer", answerField.getText() != null &&
                    answerField.getText().toString() != null ? answerField.getText().toString() : "");
            body.put("userProfile", userProfile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        sendRequest("POST", "https://accounts.provider.example/eam/api/updateSecurityQA.do", body.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String res) {
                hideLoading();
                ApiResponse response = null;
                try {
                    response = new Gson().fromJson(res, ApiResponse.class);

                    // The status is compared ignoring case, so "SUCCESS" also counts. Only then is
                    // the cached profile's question replaced with the trimmed field text, which
                    // matches what was sent.
                    if (response != null && response.getStatus() != null
                            && response.getStatus().equalsIgnoreCase("success")) {
                        if (dataManager.getUserProfile() != null) {
                            dataManager.getUserProfile().setSecurityQuestion(questionField.getText().toString().trim());
                        }
                        showUpdateConfirmation();
                    }
                    else if (response != null && !TextUtils.isEmpty(response.getMessage()) &&
                            response.getMessage().equalsIgnoreCase(getResources().getString(R.string.read_timed_out))) {
                        // A message equal to the read_timed_out resource string, ignoring case, is
                        // replaced by the generic error text; the next branch shows any other
                        // non-empty message as the server wrote it.
                        showAlert(getResources().getString(R.string.something_went_wrong), false);
                    }
                    else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        showAlert(response.getMessage(), false);
                    }
                    else {
                        // Reached for a null response, or one that is not a success and has no
                        // message.
                        showAlert(getResources().getString(R.string.something_went_wrong), false);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onError(String res) {
                // A transport failure shows the generic text; the string passed in is not shown.
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    private void observeBackClick() {
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering events
        // to it once the activity is destroyed.
        viewModel.getBackClickEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent billingAddressEvent) {
                dataManager.trackAction("my_settings|account_info|security_qa|icon|back");
                finish();
            }
        });
    }

    private void observeSaveClick() {
        dataManager.trackAction("my_settings|account_info|security_qa|button|save");
        viewModel.getSaveClickEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent billingAddressEvent) {
                // The checks run in order: both fields non-empty, then question length 1 to 50,
                // then answer length 3 to 50, all on untrimmed text. The first rule that fails
                // picks the alert. For example, question "Pet?" with answer "ab" passes the first
                // two checks, then fails the third at length 2, so sec_answer_min_length is shown
                // and nothing is sent.
                if (!questionField.getText().toString().isEmpty() && !answerField.getText().toString().isEmpty()) {
                    if (questionField.getText().toString().length() >= 1 && questionField.getText().toString().length() <= 50) {
                        if (answerField.getText().toString().length() >= 3 && answerField.getText().toString().length() <= 50) {
                            submitSecurityQA();
                        } else {
                            showAlert(getResources().getString(R.string.sec_answer_min_length), false);
                        }
                    } else {
                        showAlert(getResources().getString(R.string.sec_question_min_length), false);
                    }
                } else {
                    showAlert(getResources().getString(R.string.there_must_be_a_value_for_security_question), false);
                }
            }
        });
    }

    // Save is only enabled while both the answer and the question have text.
    private void addAnswerWatcher() {
        answerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // beforeTextChanged sees the text from before the edit, so the state it sets is
                // provisional; afterTextChanged below recomputes it from the new text, and that
                // result is what remains.
                if (sequence != null && sequence.toString() != null && sequence.toString().trim().length() > 0 &&
                        questionField.getText() != null && questionField.getText().toString().length() > 0) {
                    binding.saveButton.setEnabled(true);
                } else {
                    binding.saveButton.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The answer counts only if it has a non-space character once trimmed, while the
                // question counts on raw length. A question of only spaces therefore still enables
                // Save, and observeSaveClick's checks apply on click.
                if (editable != null && editable.toString() != null &&
                        editable.toString().trim().length() > 0 &&
                        questionField.getText() != null &&
                        questionField.getText().toString().length() > 0) {
                    binding.saveButton.setEnabled(true);
                } else {
                    binding.saveButton.setEnabled(false);
                }
            }
        });
    }

    private void addQuestionWatcher() {
        // Mirrors addAnswerWatcher with the roles swapped: here the question is trimmed and the
        // answer is checked on raw length.
        questionField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                if (sequence != null && sequence.toString() != null && sequence.toString().trim().length() > 0 &&
                        answerField.getText() != null && answerField.getText().toString().length() > 0) {
                    binding.saveButton.setEnabled(true);
                } else {
                    binding.saveButton.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.toString() != null &&
                        editable.toString().trim().length() > 0 &&
                        answerField.getText() != null &&
                        answerField.getText().toString().length() > 0) {
                    binding.saveButton.setEnabled(true);
                } else {
                    binding.saveButton.setEnabled(false);
                }
            }
        });
    }

    private void initBinding(Bundle savedInstanceState) {
        // This must run before any findViewById in onCreate, because it inflates the security_qa
        // layout that holds the fields, header and footer.
        binding = DataBindingUtil.setContentView(this, R.layout.security_qa);
        // The ViewModel survives configuration changes, so its model is initialised only on a
        // fresh start or when it holds none; after a rotation the existing model is kept.
        viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        if (savedInstanceState == null || viewModel.getModel() == null) {
            viewModel.initModel();
        }
        binding.setViewModel(viewModel);
        observeBackClick();
        observeSaveClick();
    }

    BillingAddressViewModel viewModel;
    SecurityQaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(savedInstanceState);
        dataManager.getUserProfile();
        securityQuestion = getIntent().getStringExtra("securityQuestion");
        answerField = (EditText) findViewById(R.id.answer);
        questionField = (EditText) findViewById(R.id.question);
        username = getIntent().getStringExtra("username");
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
        // The question is set before the watchers are attached, so this pre-fill does not change
        // the Save button; it keeps its layout state until the user types.
        questionField.setText(securityQuestion);
        addAnswerWatcher();
        addQuestionWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dataManager.trackState("my_settings|account_info|security_qa");
        // findViewById returns null when no header view is found, so these calls are guarded.
        if (header != null) {
            header.hideTutorialIcon();
            header.refreshAccountNumber();
        }
    }
}
