/*
 * Shows the enrollment-complete screen with the email from the intent and sends the user back to
 * login through either the bound button event or the back key. Both paths clear the activities
 * above login. The tracking prefix switches to the self-install variant when the intent carries
 * that flag.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityEnrollSuccessBinding;
import com.galnodex.ctl_droid_wrap.model.ProfileForm;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

/**
 * <p>
 * Enroll Success Activity class
 * <p>
 */
public class EnrollSuccessActivity extends BaseActivity {

    /**
     * EnrollViewModel instance
     */
    private EnrollViewModel viewModel;
    private String trackingPrefix = "enroll|success";


    /*
     * Method to initialize screen elements
     * */
    private void initScreen(final Bundle savedInstanceState) {

        final ActivityEnrollSuccessBinding binding = (ActivityEnrollSuccessBinding) DataBindingUtil.setContentView(EnrollSuccessActivity.this, R.layout.activity_enroll_success);

        viewModel = new ViewModelProvider(this).get(EnrollViewModel.class);

        // The form is created on a fresh start, or when the retained view model has none.
        if (savedInstanceState == null || viewModel.getForm() == null) {
            viewModel.initForm();
        }

        //set view
        binding.setViewModel(viewModel);

        observeBackToSignIn();

    }

    /*
     * Method to observe back to login button click event
     * */
    private void observeBackToSignIn() {
        viewModel.getBackToSignInClick().observe(EnrollSuccessActivity.this, new Observer<ProfileForm>() {
            @Override
            public void onChanged(ProfileForm state) {
                appManager.logAction(trackingPrefix + "|button" +
                        "|back_to_sign_in");
                Intent intent = new Intent(EnrollSuccessActivity.this, LoginActivity.class);
                // CLEAR_TOP returns to an existing login activity and removes the enrollment
                // screens above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /*
     * Overridden method of Activity class
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initScreen must run first because it creates viewModel and the form that the email is
        // written into.
        initScreen(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.getString("Email")!= null) {
            viewModel.getForm().setEmail(bundle.getString("Email"));
        } else {
            // A missing bundle or Email extra sets an empty string, so the form never keeps an
            // earlier value.
            viewModel.getForm().setEmail("");
        }
        // The prefix is chosen before logState so the screen state records the right flow; the
        // back-to-sign-in listener reads the field later.
        if(bundle != null && bundle.getBoolean("bundle_value_from_self_install", false)){
            trackingPrefix = "self_install|enroll|success";
        }
        
        appManager.logState(trackingPrefix);
        
        
    }

    @Override
    public void onBackPressed() {
    	// Back does not return to the previous screen; it opens login with CLEAR_TOP, like the
    	// button.
    	onBackNavigated();
        Intent intent = new Intent(EnrollSuccessActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
