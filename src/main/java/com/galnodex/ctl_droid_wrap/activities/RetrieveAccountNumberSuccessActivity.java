/*
 * Shows the confirmation after the account number has been requested by email, then sends the user
 * back to where the flow began. onCreate reads the origin extra before initLayout, which sets
 * header and footer visibility by the same rules as the form screen and wires the continue event.
 * That event sends a tracking action for add account or enroll and starts the origin activity with
 * FLAG_ACTIVITY_CLEAR_TOP, and onResume sends the matching screen state.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.RetrieveAccountNumberSuccessBinding;
import com.galnodex.ctl_droid_wrap.model.RetrieveAccountNumberResult;
import com.galnodex.ctl_droid_wrap.viewmodel.RetrieveAccountNumberViewModel;

public class RetrieveAccountNumberSuccessActivity extends BaseActivity {
    private Header header;

    private RetrieveAccountNumberViewModel viewModel;

    private Footer footer;

    /**
     * Stays empty unless the extra is present, and an empty value takes the enroll path.
     */
    private String originScreen = "";

    /**
     * ViewModelProvider(this) gives this activity its own ViewModel, separate from the form
     * screen's, and initModel runs only on a fresh start or when it has no model.
     */
    private void initLayout(final Bundle savedInstanceState) {
        final RetrieveAccountNumberSuccessBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_account_number_success);
        viewModel = new ViewModelProvider(this).get(RetrieveAccountNumberViewModel.class);
        if (savedInstanceState == null || viewModel.getModel() == null) {
            viewModel.initModel();
        }

        footer = (Footer) findViewById(R.id.footer);
        footer.setMySettings(true);
        header = (Header) findViewById(R.id.header);
        header.refresh();
        final Bundle bundle = getIntent().getExtras();
        // no_account hides both bars; otherwise the footer hides for guests or for the quick bill
        // pay and enroll origins, since && groups before ||.
        if (bundle != null && bundle.containsKey("no_account") && bundle.getBoolean("no_account")) {
            footer.setVisibility(View.GONE);
            findViewById(R.id.header).setVisibility(View.GONE);
        } else {
            if (appSession.getUserAccount() != null && appSession.getUserAccount().isGuest() || originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY") || originScreen.equalsIgnoreCase("FROM_ENROLL_ACTIVITY")) {
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
            }
        }

        binding.setViewModel(viewModel);

        observeContinueClick();

    }

    /**
     * Quick bill pay sends no tracking action, while add account and every other origin send their
     * own before navigating. CLEAR_TOP finishes the screens above the target when it is still in
     * the task.
     */
    private void observeContinueClick() {
        viewModel.getContinueEvent().observe(this,
                new Observer<RetrieveAccountNumberResult>() {
                    @Override
                    public void onChanged(RetrieveAccountNumberResult retrieveAccountNumberResult) {
                        Intent intent;
                        if (originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY")) {
                            intent = new Intent(RetrieveAccountNumberSuccessActivity.this, QuickBillPayActivity.class);
                        } else if (originScreen.equalsIgnoreCase("FROM_ADD_ACCOUNT_ACTIVITY")) {
                            appSession.trackAction("my_settings|add_account|account_number|retrieve_by_email|success|button|ok");
                            intent = new Intent(RetrieveAccountNumberSuccessActivity.this, AddAccountActivity.class);
                        } else {
                            appSession.trackAction("enroll|account_number|retrieve_by_email|success|button|ok");
                            intent = new Intent(RetrieveAccountNumberSuccessActivity.this, EnrollActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra leaves originScreen empty, so the later equalsIgnoreCase calls fall
            // through to the default flow.
            originScreen = getIntent().getExtras().getString("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION", "");
        }
        initLayout(savedInstanceState);
    }

    /**
     * Tracks the success screen for the origin on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (originScreen.equalsIgnoreCase("FROM_QUICK_BILL_PAY_ACTIVITY")) {
            appSession.trackState("myctl|preauth|quick_bill_pay|enter_account_number|retrieve_email_success");
        } else if (originScreen.equalsIgnoreCase("FROM_ADD_ACCOUNT_ACTIVITY")) {
            appSession.trackState("my_settings|add_account|account_number|retrieve_by_email|success");
        } else {
            appSession.trackState("enroll|account_number|retrieve_by_email|success");
        }
    }
}
