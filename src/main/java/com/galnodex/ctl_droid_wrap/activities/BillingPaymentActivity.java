/*
 * Shows the billing and payment preferences menu. setupBinding binds BillingPaymentViewModel,
 * sends its back event to finish, and fills a ListView with three SettingsAdapter options, where
 * the first label depends on AutoPay enrollment. onCreate then sets up the footer and registers
 * this activity as the header's notification listener. onResume refreshes the header and the
 * notification count.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.SettingsAdapter;
import com.galnodex.ctl_droid_wrap.binding.BillingPaymentBinding;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingPaymentViewModel;

import java.util.ArrayList;
import java.util.List;

//Activity contains autopay, paperless billing and saved payment method settings.

public class BillingPaymentActivity extends BaseActivity implements NotificationListener {

    Header header;
    BillingPaymentViewModel viewModel;

    private void observeBackClick() {
        this.viewModel.getBackClickEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_settings|billing_payment_preferences|icon|back");
                finish();
            }
        });
    }


    private void setupBinding(Bundle bundle) {
        BillingPaymentBinding binding = (BillingPaymentBinding) DataBindingUtil.setContentView(this, R.layout.activity_billing);
        this.viewModel = new ViewModelProvider(this).get(BillingPaymentViewModel.class);
        // Unlike the other screens here, init runs only on a fresh start, even when a recreated
        // view model holds no data.
        if (bundle == null) {
            viewModel.init();
        }
        binding.setViewModel(this.viewModel);
        observeBackClick();

        ListView settingsList = (ListView) findViewById(R.id.settingsList);
        List<SupportOption> settings = new ArrayList<SupportOption>();
        // An enrolled user sees "Manage AutoPay". A user who is not enrolled, or whose AutoPay
        // info is missing, sees "Set Up AutoPay". The paperless and saved-payment options always
        // follow, in that order.
        if (tracker.getAutoPayInfo() != null && tracker.getAutoPayInfo().isEnrolled()) {
            settings.add(new SupportOption("Manage AutoPay"));
        } else {
            settings.add(new SupportOption("Set Up AutoPay"));
        }
        settings.add(new SupportOption("Paperless  Billing"));
        settings.add(new SupportOption("Manage Saved Payment Methods"));

        settingsList.setAdapter(new SettingsAdapter(this, settings, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding(savedInstanceState);

        Footer footer = (Footer) findViewById(R.id.footer);
        footer.setMySettings(true);


        header = (Header) findViewById(R.id.header);
        // The header reports notification events to this activity through the NotificationListener
        // it implements.
        header.setNotificationListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
            // The count text is set again on every resume, so it is current whenever the screen
            // comes back into view.
            Button notificationButton = header.notificationButton;
            if (notificationButton != null) {
                notificationButton.setText(tracker.getNotificationCount());
            }
        }
        tracker.trackState("my_settings|billing_payment_preferences");
    }
}
