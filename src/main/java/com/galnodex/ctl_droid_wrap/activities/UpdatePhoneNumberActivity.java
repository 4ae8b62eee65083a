/*
 * Shows the alternate phone number prompt and reacts to three view model events. Update opens
 * AlternatePhoneNumbersActivity, back closes the screen, and no thanks closes it after possibly
 * opening SettingsActivity. Each event sends its own tracking action. Each resume refreshes the
 * header, when the layout has one, and reports the screen state.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.UpdatePhoneNumberBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.UpdatePhoneNumberViewModel;

public class UpdatePhoneNumberActivity extends BaseActivity {

    private UpdatePhoneNumberViewModel viewModel;
    private Header header;
    /**
     * Because it is static, one value is shared by every instance. onCreate sets it to true, and
     * this class never clears it.
     */
    public static boolean isActive;
    private GalnoDex app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdatePhoneNumberBinding binding = DataBindingUtil.setContentView(this, R.layout.update_phone_number);
        viewModel = new ViewModelProvider(this).get(UpdatePhoneNumberViewModel.class);
        header = (Header) findViewById(R.id.header);
        if (header != null) header.hideTutorialIcon();
        binding.setViewModel(viewModel);
        app = (GalnoDex) getApplication();
        isActive = true;
        observeViewModel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Receiving a new intent rebuilds the activity, so the binding, header setup and observers
        // are created again in onCreate.
        recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (header != null) {
            header.hideSignInView();
            header.refreshAccountNumber();
        }
        app.trackState("my_settings|message_center|alternate_tn");
    }

    private void observeViewModel() {
        viewModel.getUpdateNumberClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean trigger) {
                app.trackAction("my_settings|message_center|alternate_tn|button|update_alternate_tn");
                Intent intent = new Intent(UpdatePhoneNumberActivity.this, AlternatePhoneNumbersActivity.class);
                startActivity(intent);
            }
        });
        viewModel.getBackClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean trigger) {
                app.trackAction("my_settings|message_center|alternate_tn|icon|back");
                finish();
            }
        });
        viewModel.getNoThanksClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean trigger) {
                // SettingsActivity is started first only when the launching intent carried
                // isFromOverViewScreen set to true. Otherwise no thanks just finishes, returning
                // to the screen below.
                if (getIntent() != null && getIntent().getBooleanExtra("isFromOverViewScreen", false)) {
                    startActivity(new Intent(UpdatePhoneNumberActivity.this, SettingsActivity.class));
                }
                app.trackAction("my_settings|message_center|alternate_tn|button|no_thanks");
                finish();
            }
        });
    }
}
