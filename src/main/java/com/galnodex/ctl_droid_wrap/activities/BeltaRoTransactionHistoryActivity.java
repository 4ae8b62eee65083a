/*
 * Hosts the transaction history fragment beneath a shared header, and closes or signs out in
 * response to view model events. onCreate binds the layout, gives the view model to the binding,
 * adds the fragment unless one is already present, and registers the LiveData observers. onResume
 * refreshes the header and its notifications each time the screen returns to the foreground.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.BeltaRoTransactionHistoryBinding;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillTransactionHistoryFragment;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.viewmodel.BeltaRoViewModel2;

public class BeltaRoTransactionHistoryActivity extends BaseActivity implements NotificationListener {

    private BeltaRoTransactionHistoryBinding binding;
    private BeltaRoViewModel2 viewModel;

    private void observeBackEvent() {
        // On a back event, the action is tracked under the transaction history path and this
        // activity finishes, returning to the screen beneath it in the task.
        viewModel.getBackEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                application.trackAction("home|early_life|transaction_history|icon|back");
                finish();
            }
        });
    }

    private void observeSignOut() {
        viewModel.getSignOutEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                application.trackAction("home|early_life|transaction_history|button|sign_out");
                signOut();
            }
        });
    }

    /**
     * Called on every resume so the header reflects changes made while another screen was in
     * front.
     */
    private void refreshHeader() {
        binding.header.refresh();
        binding.header.updateNotifications();
    }

    /**
     * Puts the transaction history fragment into the container. onCreate calls this every time, so
     * a fragment already in the container (such as one restored on recreation) is kept instead.
     */
    private void showTransactionHistory() {
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout_fragmentContainer) != null) {
            return;
        }
        SimplePayMyBillTransactionHistoryFragment fragment = new SimplePayMyBillTransactionHistoryFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout_fragmentContainer, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_early_life_transaction_history);
        viewModel = new ViewModelProvider(this).get(BeltaRoViewModel2.class);
        binding.setViewModel(viewModel);
        binding.header.setNotificationListener(this);
        showTransactionHistory();
        // Both observers use this activity as lifecycle owner, so events are delivered only while
        // it is started, and the observers are removed when it is destroyed.
        observeBackEvent();
        observeSignOut();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHeader();
    }

}
