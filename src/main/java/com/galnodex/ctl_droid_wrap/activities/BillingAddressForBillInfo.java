/*
 * Hosts the mailing-address editor for a billing account. onCreate reads the address and the
 * isCRIS flag from the launching intent, binds BillingAddressViewModel, and places either a CRIS
 * or an Ensemble address fragment into the fragment container. The fragment reports back through
 * AddressChangeListener: showLoading toggles the progress indicator, and onAddressUpdated copies
 * the saved fields into the application's mailing address info and then shows a confirmation. A
 * back event from the view model ends the activity.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.BillingAddressBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.fragment.CrisAccountAddressFragment;
import com.galnodex.ctl_droid_wrap.fragment.EnsembleAccountBillingAddress;
import com.galnodex.ctl_droid_wrap.listeners.AddressChangeListener;
import com.galnodex.ctl_droid_wrap.model.Address;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

/**
 * Billing Address information screen.
 * Billing Address can be updated with this screen
 * Has both Street & P.O Box Address information.
 */
public class BillingAddressForBillInfo extends BaseActivity implements AddressChangeListener {
    Header header;
    private Address address;
    private GalnoDex app;
    /**
     * Read from the isCRIS intent extra, which defaults to false, and used to choose the fragment.
     */
    private boolean isCris;
    BillingAddressViewModel viewModel;

    private void observeAddressEvents() {
        this.viewModel.getBackClickEvent().observe(this, new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
                app.trackAction("my_settings|billing_account|mailing_address|icon|back");
                finish();
            }
        });
    }

    /**
     * Called by the hosted fragment after a save. When the update or the app's mailing info is
     * null, it only hides the progress.
     */
    @Override
    public void onAddressUpdated(Address updatedAddress, AddressType addressType) {
        // A street address replaces the whole stored address. A PO box copies only the box fields
        // plus city, state and zip onto the stored address, and any other type copies the two
        // address lines plus city, state and zip. The progress is hidden in every case.
        if (updatedAddress != null && app.getMailingAddressInfo() != null) {
            if (addressType == AddressType.STREET_ADDRESS) {
                app.getMailingAddressInfo().setAddress(updatedAddress);
            } else if (addressType == AddressType.POBOX) {
                Address poBoxAddress = app.getMailingAddressInfo().getAddress();
                poBoxAddress.setPoBox(updatedAddress.getPoBox());
                poBoxAddress.setBoxNumber(updatedAddress.getBoxNumber());
                poBoxAddress.setCity(updatedAddress.getCity());
                poBoxAddress.setState(updatedAddress.getState());
                poBoxAddress.setZip(updatedAddress.getZip());
                app.getMailingAddressInfo().setAddress(poBoxAddress);
            } else {
                Address otherAddress = app.getMailingAddressInfo().getAddress();
                otherAddress.setAddressLine1(updatedAddress.getAddressLine1());
                otherAddress.setAddressLine2(updatedAddress.getAddressLine2());
                otherAddress.setCity(updatedAddress.getCity());
                otherAddress.setState(updatedAddress.getState());
                otherAddress.setZip(updatedAddress.getZip());
                app.getMailingAddressInfo().setAddress(otherAddress);
            }
            app.trackState("my_settings|billing_account|mailing_address|success");
            showAlert(getString(R.string.mailing_address_po_box), true);
        }
        showLoading(false);
    }

    private Fragment createAddressFragment(boolean isCris) {
        // The CRIS fragment is chosen only when the flag is set and an address was passed.
        // Otherwise the Ensemble fragment is used, and it may receive a null address; its editing
        // is enabled from the hideCancel extra, which defaults to true.
        if (isCris && address != null) {
            CrisAccountAddressFragment crisAccountAddressFragment = new CrisAccountAddressFragment();
            crisAccountAddressFragment.setAddress(address);
            return crisAccountAddressFragment;
        } else {
            EnsembleAccountBillingAddress ensembleAccountAddress = new EnsembleAccountBillingAddress();
            ensembleAccountAddress.setAddress(address);
            ensembleAccountAddress.setEditEnabled(getIntent().getBooleanExtra("hideCancel", true));
            return ensembleAccountAddress;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GalnoDex) getApplication();
        BillingAddressBinding binding = (BillingAddressBinding) DataBindingUtil.setContentView(this, R.layout.billingaddress_billing_info);
        this.viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        // The view model is initialised on a fresh start, or when a recreated view model has no
        // data.
        if (savedInstanceState == null || viewModel.getData() == null) {
            this.viewModel.init();
        }
        getIntent().getStringExtra("accountNumber");
        address = getIntent().getParcelableExtra("address");
        header = binding.header;
        isCris = getIntent().getBooleanExtra("isCRIS", false);
        Footer footer = (Footer) findViewById(R.id.footer);
        // The footer shows in settings mode unless the user has a pending order whose order status
        // is PENDING ignoring case; only in that case is it hidden.
        if ( !(app.isPendingOrderUser() || (app.getAccountDetails() != null && app.getAccountDetails().hasPendingOrder())) ||
                app.getOrderInfo() == null ||
                app.getOrderInfo().getOrder() == null ||
                app.getOrderInfo().getOrder().getStatusInfo() == null
                || TextUtils.isEmpty(app.getOrderInfo().getOrder().getStatusInfo().getStatus())
                || !"PENDING".equalsIgnoreCase(app.getOrderInfo().getOrder().getStatusInfo().getStatus())) {
            footer.setMySettings(true);
        } else  {
            footer.setVisibility(View.GONE);
        }
        binding.setViewModel(this.viewModel);
        observeAddressEvents();
        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        // replace removes whatever is already in the container, so each onCreate installs a
        // freshly built fragment that holds the current intent's address.
        transaction.replace(R.id.fragmentContainer, createAddressFragment(isCris));
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        header.hideTutorialIcon();
        app.trackState("my_settings|billing_account|mailing_address");
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }
}
