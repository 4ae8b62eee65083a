/*
 * Shows a shipment's details and lets the user open its tracking page. onCreate gets the view
 * model, and onCreateView inflates the view binding. onViewCreated logs the page, hooks up back
 * and toolbar navigation, and fills each label and value from the view model. The track button and
 * footer are shown only when a tracking number exists. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.galnodex.ctl_droid_wrap.presentation.shipmentdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;

import app.databinding.ShipmentDetailsFragmentBinding;
import app.helpers.BrowserLauncher;
import app.shipmentdetails.ShipmentDetailsHiltFragmentBase;

import com.galnodex.ctl_droid_wrap.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shipment details, opened from the overview and the alerts: the order, the carrier and the
 * tracking number of the self-install equipment, with a button to the carrier's tracking page.
 */
@AndroidEntryPoint
public class ShipmentDetailsFragmentKt extends ShipmentDetailsHiltFragmentBase<ShipmentDetailsViewModelKt> {

    /**
     * This serves both as the tracked page name and as the prefix of the button's action name,
     * "alert|details|shipment|button|track_shipment".
     */
    static final String SCREEN_NAME = "alert|details|shipment";

    public AnalyticsTracker analyticsTracker;

    private ShipmentDetailsFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ShipmentDetailsViewModelKt.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ShipmentDetailsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsTracker.trackPage(SCREEN_NAME);
        registerBackCallback(this, NavHostFragment.findNavController(this), true);
        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
        binding.textK.setText(R.string.shipment_details);
        binding.textE.setText(R.string.order_number);
        binding.textF.setText(viewModel.getOrderNumber());
        binding.textC.setText(R.string.order_creation_date);
        binding.textD.setText(viewModel.getOrderCreatedDate());
        binding.textG.setText(R.string.internet);
        binding.textH.setText(viewModel.getProductDescription());
        binding.textA.setText(R.string.shipment_carrier);
        binding.textB.setText(viewModel.getCarrier());
        binding.textL.setText(R.string.tracking_number);
        binding.textM.setText(viewModel.getTrackingNumber());
        binding.secondButton.setText(R.string.track_shipment);
        // The footer and the button are both hidden when the tracking number is empty, so the
        // tracking page is never opened without a number.
        binding.footerLayout.setVisibility(viewModel.hasTrackingNumber() ? View.VISIBLE : View.GONE);
        binding.secondButton.setVisibility(viewModel.hasTrackingNumber() ? View.VISIBLE : View.GONE);
        binding.secondButton.setOnClickListener(v -> {
            analyticsTracker.trackAction(SCREEN_NAME, SCREEN_NAME + "|button|track_shipment");
            // The URL is the view model's fixed tracking address followed by the tracking number.
            BrowserLauncher.open(requireActivity(), viewModel.getTrackingUrl());
        });
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared so it does not hold the destroyed views while the fragment
        // instance lives on.
        binding = null;
        super.onDestroyView();
    }
}
