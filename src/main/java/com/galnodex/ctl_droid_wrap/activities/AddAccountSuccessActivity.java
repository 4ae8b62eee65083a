/*
 * Shows the confirmation screen after an account has been added, binding an AddAccountViewModel to
 * the layout and sending the user to the settings screen when either the view model's
 * view-account-info event fires or back is pressed. onCreate builds the binding first, so the view
 * model and its observer exist before the footer is looked up. onResume records the screen state
 * under the same screenName prefix that the button action uses.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.AddAccountSuccessBinding;
import com.galnodex.ctl_droid_wrap.model.AddAccountForm;
import com.galnodex.ctl_droid_wrap.viewmodel.AddAccountViewModel;

public class AddAccountSuccessActivity extends BaseActivity {


    private String screenName = "my_settings|add_account|success";
    private AddAccountViewModel viewModel;


    private void openSettings(){
        Intent settings = new Intent(AddAccountSuccessActivity.this, SettingsActivity.class);
        // These three flags start SettingsActivity in a fresh task with the existing activities
        // cleared, so back from settings does not return here. finish() then removes this screen
        // as well, and the extra records which screen did the launch.
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        settings.putExtra("AddAccountSuccessActivity", "AddAccountSuccessActivity");
        startActivity(settings);
        AddAccountSuccessActivity.this.finish();
    }


    private void setupBinding(Bundle bundle) {
        AddAccountSuccessBinding binding = (AddAccountSuccessBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_account_success);
        viewModel = new ViewModelProvider(this).get(AddAccountViewModel.class);
        // The view model is initialised on a fresh start, or after recreation when it holds no
        // data; a retained view model that still has data keeps its state across configuration
        // changes.
        if (bundle == null || viewModel.getData() == null) {
            viewModel.init();
        }
        binding.setViewModel(viewModel);
        observeAccountInfo();
    }

    private void observeAccountInfo() {
        this.viewModel.getViewAccountInfoEvent().observe(this, new Observer<AddAccountForm>() {
            @Override
            public void onChanged(AddAccountForm accountInfo2) {
                tracker.trackAction(screenName + "|button|view_account_info");
                openSettings();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding(savedInstanceState);

        Footer footer = (Footer) findViewById(R.id.footer);
        footer.setMySettings(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackState(screenName);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen. It reports the back navigation and then takes the
        // same settings launch as the view-account-info button.
        onBackNavigated();
        openSettings();
    }
}
