/*
 * Shows a form that asks for an email address and requests that the account number be sent to it.
 * The origin screen, read from the RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION extra in onCreate
 * before initLayout runs, chooses the analytics tags, whether the footer shows and where back
 * navigation goes. The ViewModel's submit event triggers the POST; a success status opens
 * RetrieveAccountNumberSuccessActivity with the same origin, while the loading LiveData drives the
 * progress indicator.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.binding.RetrieveAccountNumberBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.RetrieveAccountNumberResult;
import com.galnodex.ctl_droid_wrap.viewmodel.RetrieveAccountNumberViewModel;

import com.google.gson.Gson;

import org.json.JSONObject;

public class RetrieveAccountNumberActivity extends BaseActivity {

    private Header header;
    private RetrieveAccountNumberViewModel viewModel;

    private Footer footer;

    /**
     * Starts empty, so equalsIgnoreCase never runs on null; an empty value takes the enroll branch
     * everywhere.
     */
    private String originScreen = "";

    /**
     * Only logs the class name; setup happens in onCreate.
     */
    public RetrieveAccountNumberActivity() {
        Logger.d(getClass().getSimpleName());
    }

    /**
     * On the back event, goes to the origin screen: quick bill pay, add account, or enroll for any
     * other value. With FLAG_ACTIVITY_CLEAR_TOP, when that screen is already in the task, the
     * activities above it, this one included, are finished.
     */
    private void observeNavigation() {
        viewModel.getNavigateBackEvent().observe(this,
                new Observer<RetrieveAccountNumberResult>() {
                    @Override
                    public void onChanged(final RetrieveAccountNumberResult retrieveAccountNumberResult) {
                        Intent intent;
                        if (originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY")) {
                            intent = new Intent(RetrieveAccountNumberActivity.this, QuickBillPayActivity.class);
                        } else if (originScreen.equalsIgnoreCase("FROM_ADD_ACCOUNT_ACTIVITY")) {
                            appSession.trackAction("my_settings|add_account|account_number|retrieve_by_email|form|icon|back");
                            intent = new Intent(RetrieveAccountNumberActivity.this, AddAccountActivity.class);
                        } else {
                            appSession.trackAction("enroll|account_number|retrieve_by_email|form|icon|back");
                            intent = new Intent(RetrieveAccountNumberActivity.this, EnrollActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * initModel runs on a fresh start or when a restored ViewModel has no model, so a ViewModel
     * kept across a configuration change keeps its model.
     */
    private void initLayout(final Bundle savedInstanceState) {
        final RetrieveAccountNumberBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_account_number);
        viewModel = new ViewModelProvider(this).get(RetrieveAccountNumberViewModel.class);
        if (savedInstanceState == null || viewModel.getModel() == null) {
            viewModel.initModel();
        }
        binding.setViewModel(viewModel);

        footer = (Footer) findViewById(R.id.footer);
        footer.setMySettings(true);
        header = (Header) findViewById(R.id.header);
        header.refresh();
        final Bundle bundle = getIntent().getExtras();
        // A true no_account extra hides both header and footer and skips the checks below.
        if (bundle != null && bundle.containsKey("no_account") && bundle.getBoolean("no_account")) {
            footer.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
        } else {
            // && binds tighter than ||, so the footer hides for a guest user or when the origin is
            // quick bill pay or enroll.
            if (appSession.getUserAccount() != null && appSession.getUserAccount().isGuest() || originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY") || originScreen.equalsIgnoreCase("FROM_ENROLL_ACTIVITY")) {
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
            }
        }
        observeRetrieveRequest();
        observeNavigation();
        observeLoading();
    }

    /**
     * Maps the ViewModel's loading flag onto showing or hiding the progress indicator.
     */
    private void observeLoading() {
        viewModel.getLoading().observe(this, (loading) -> {
            if (loading) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    /**
     * On submit, shows progress and sends a tracking action for add account or enroll, but none
     * for quick bill pay. It then posts the entered email through the
     * POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK mode of sendRequest.
     */
    private void observeRetrieveRequest() {
        viewModel.getSubmitEvent().observe(this,
                new Observer<RetrieveAccountNumberResult>() {
                    @Override
                    public void onChanged(final RetrieveAccountNumberResult retrieveAccountNumberResult) {
                        showProgress();
                        if (originScreen.equalsIgnoreCase("FROM_ADD_ACCOUNT_ACTIVITY")) {
                            appSession.trackAction("my_settings|add_account|account_number|retrieve_by_email|form|button|submit");
                        } else if (!originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY")) {
                            appSession.trackAction("enroll|account_number|retrieve_by_email|form|button|submit");
                        }
                        String host = "https://eam.isp.example/eam/loginTrouble/api/retrieveAccountNoByEmail.do";
                        JSONObject requestObject = new JSONObject();
                        try {
                            // If put throws, the exception is dropped and the request goes out
                            // without emailId.
                            requestObject.put("emailId", retrieveAccountNumberResult.getEmail());
                        } catch (Exception e) {
                        }
                        sendRequest("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", host, requestObject.toString(), false, new ApiCallback() {
                            @Override
                            public void onSuccess(final String response) {
                                try {
                                    hideProgress();
                                    final Gson parser = new Gson();
                                    final ApiResponse apiResponse = parser.fromJson(response, ApiResponse.class);
                                    // Success needs a parsed reply whose status equals success in
                                    // any case. A null reply, a missing or different status, or a
                                    // parse exception all lead to the technical difficulties
                                    // message.
                                    if (apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("success")) {
                                        Intent intent = new Intent(RetrieveAccountNumberActivity.this, RetrieveAccountNumberSuccessActivity.class);
                                        // Passes the origin on, so the success screen picks the
                                        // same tags and return target.
                                        intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", originScreen);
                                        startActivity(intent);
                                    } else {
                                        showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                                    }
                                } catch (Exception e) {
                                    showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                            }
                        });
                    }
                }
        );
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // An absent extra falls back to an empty string, so the equalsIgnoreCase calls on
            // originScreen in onResume and the observers stay safe.
            originScreen = getIntent().getExtras().getString("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", "");
        }
        initLayout(savedInstanceState);
    }

    /**
     * Sends the screen state for the origin on every resume, so coming back to this screen is
     * tracked again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY")) {
            appSession.trackState("myctl|preauth|quick_bill_pay|enter_account_number|retrieve_email");
        } else if (originScreen.equalsIgnoreCase("FROM_ADD_ACCOUNT_ACTIVITY")) {
            appSession.trackState("my_settings|add_account|account_number|retrieve_by_email|form");
        } else {
            appSession.trackState("enroll|account_number|retrieve_by_email|form");
        }
    }
}
