/*
 * Shows the confirmation screen after a forgotten username or password request. onCreate reads the
 * email and the two forgot flags from the intent. setupView then builds a ForgotViewModel from
 * them, picks a tracking prefix from the intent extras and reports it as the screen state. Finally
 * it wires the back-to-sign-in event, which reuses the same prefix in its action name and replaces
 * this screen with LoginActivity.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.UsernameMailedBinding;
import com.galnodex.ctl_droid_wrap.helpers.ForgotActionHandler;
import com.galnodex.ctl_droid_wrap.viewmodel.ForgotViewModel;

public class UserNamedMailed extends BaseActivity {

    /**
     * Both flags default to false and are set only when the intent has extras. They must be read
     * before setupView, because the view model constructor takes them.
     */
    boolean forgotPassword;
    boolean forgotUserName;
    
    private String trackingPrefix;

    private ForgotViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra("Email");
        if (getIntent().getExtras() != null) {
            forgotPassword = getIntent().getBooleanExtra("ForgotPassWord", false);
            forgotUserName = getIntent().getBooleanExtra("ForgotUserName", false);
        }
        setupView(savedInstanceState, email);
    }

    private void observeBackNavigation() {
        viewModel.getBackToSignInClicked().observe(this, new Observer<ForgotActionHandler>() {
            @Override
            public void onChanged(ForgotActionHandler trigger) {
                tracker.trackAction(trackingPrefix + "|button|back_to_sign_in");

                Intent intent = new Intent(UserNamedMailed.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void setupView(Bundle savedInstanceState, String email) {
        UsernameMailedBinding binding = DataBindingUtil.setContentView(this, R.layout.username_mailed);
        // The view model is constructed directly rather than through ViewModelProvider, so a new
        // instance is built on every onCreate.
        viewModel = new ForgotViewModel(email, forgotPassword, forgotUserName);

        // initModel runs on a fresh start, or whenever this view model has no model yet. The
        // conport branch below calls getModel() and relies on it being set here.
        if (savedInstanceState == null || viewModel.getModel() == null) {
            viewModel.initModel();
        }
        if (getIntent().getExtras() != null) {
            // Conport users get the reset-password prefix. Otherwise the resetText extra (empty
            // when absent) is shown. If it contains the registration sentence, the shell-profile
            // prefix is used and the title and icon are hidden; if not, forgotPassword picks
            // between the two remaining prefixes. With no extras, trackingPrefix stays null.
            if (getIntent().getBooleanExtra("isConportUser", false)) {
                trackingPrefix  = "sign_in|forgot_password|reset_password_success";
                viewModel.getModel().setConportUser(true);
            } else {
                binding.resetMessage.setText(getIntent().getExtras().getString("resetText", ""));
                if (getIntent().getExtras().getString("resetText", "").contains("We see that you have not completed the registration")) {
                    trackingPrefix = "sign_in|forgot_username|shell_profile_confirmation";
                    binding.successTitle.setVisibility(View.GONE);
                    binding.successIcon.setVisibility(View.GONE);
                } else {
                    trackingPrefix = forgotPassword ? "sign_in|forgot_password|confirmation" : "forgot_username|success";
                }
            }
        }

        tracker.trackState(trackingPrefix);

        binding.setViewModel(viewModel);
        observeBackNavigation();
    }
}
