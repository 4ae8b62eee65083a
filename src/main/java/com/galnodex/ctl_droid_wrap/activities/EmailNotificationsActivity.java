/*
 * Edits email notification settings through a BillingAddressViewModel bound to the
 * notification_email layout. When the view model reports a save result, the screen opens
 * NotificationsActivity and finishes, so it does not remain on the back stack.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.NotificationEmailBinding;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

public class EmailNotificationsActivity extends BaseActivity {
    BillingAddressViewModel viewModel;

    private void observeSaveResult(){
        // Any emitted AddressEvent counts as a finished save; its contents are not inspected.
        viewModel.getSaveResult().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
                startActivity(new Intent(EmailNotificationsActivity.this, NotificationsActivity.class));
                finish();
            }
        });
    }

    private void observeUpdateStatus(){
        viewModel.getUpdateStatus().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
            }
        });
    }

    private void setupBinding(Bundle savedInstanceState){

        NotificationEmailBinding binding = (NotificationEmailBinding)DataBindingUtil.setContentView(this, R.layout.notification_email);
        viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        // Initial data is loaded on a fresh start, or after recreation if the retained view model
        // holds none; a recreated screen whose view model already has data keeps it instead of
        // reloading.
        boolean bInit = (savedInstanceState==null || viewModel.getInitialData()==null);
        if(bInit){
            viewModel.loadInitialData();
        }
        binding.setViewModel(viewModel);
        observeSaveResult();
        observeUpdateStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding(savedInstanceState);
    }
}
