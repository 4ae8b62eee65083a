/*
 * Shows the user's services as one scrolling list. The view model is fetched in onCreate.
 * onViewCreated records analytics pages, then builds the header and services adapters and chains
 * them in a ConcatAdapter, followed by up to three product sections (internet, phone, add-ons)
 * that are added only when the view model enables them. Each section's expanded state is read from
 * settings 1, 2 and 3, and toggling a section writes back through updateModemSetting. A product
 * action records an analytics event and asks the host ScreenController to open an app store
 * listing.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.databinding.BeltaRoMyServicesBinding;
import app.base.ScreenController;
import app.ui.adapters.BeltaRoProductsAdapter;
import app.ui.adapters.BeltaRoServicesAdapter;
import analytics.AnalyticsTracker;
import billing.list.BeltaRoHeaderAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoMyServices;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProductTypeExt;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;

import javax.inject.Inject;

public class BeltaRoMyServicesFragment extends BeltaRoMyServicesHiltFragment<MyServiceViewModel> {
    @Inject
    AnalyticsTracker analytics;

    NavController navController;

    private BeltaRoMyServicesBinding binding;
    private BeltaRoServicesAdapter myServicesAdapter;
    /**
     * Reassigned for each product section in setupRecycler, so it refers only to the last section
     * added; the concat adapter holds all of them.
     */
    private BeltaRoProductsAdapter productTypeAdapter;
    private BeltaRoHeaderAdapter headerAdapter;
    private ConcatAdapter concatAdapter;
    private MyServiceViewModel viewModel;
    /**
     * Stays null when the attaching context is not a ScreenController, in which case the
     * store-link action does nothing.
     */
    @Nullable
    private ScreenController hostListener;

    /**
     * No callbacks are overridden, so service rows trigger nothing here.
     */
    private final BeltaRoServicesAdapter.BeltaRoServicesListener serviceListener =
            new BeltaRoServicesAdapter.BeltaRoServicesListener() {};

    private final BeltaRoProductsAdapter.BeltaRoProductListener productTypeListener =
            new BeltaRoProductsAdapter.BeltaRoProductListener() {
                @Override
                public void onExpandChanged(@NonNull BeltaRoProductTypeExt productType, boolean isExpanded) {
                    // Persists the new expanded state under the product type's identifier;
                    // setupRecycler reads expanded states back through isSettingEnabled.
                    viewModel.updateModemSetting(productType.getIdentifier(), isExpanded);
                }
                @Override
                public void onActionClicked() {
                    analytics.trackAction("my_services:early_life_connected_voice",
                            "my_services:early_life_connected_voice|link|use_the_connected_voice_softphone_app");

                    if (hostListener != null) {
                        // Hands the host an ACTION_VIEW intent for the store listing along with a
                        // message string, leaving the launch itself to the host.
                        hostListener.shareContent(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.galnodex.softphone")),
                                getString(R.string.your_device_needs_web_browser));
                    }
                }
            };

    private void setupAdapters() {
        headerAdapter = new BeltaRoHeaderAdapter(BeltaRoHeader.DIFF_CALLBACK);
        myServicesAdapter = new BeltaRoServicesAdapter(BeltaRoMyServices.DIFF_CALLBACK, serviceListener);
    }

    private void submitMyServices() {
        // Skips the push if setupAdapters has not created the adapter yet.
        if (myServicesAdapter != null)
            myServicesAdapter.setServices(viewModel.buildBeltaRoMyServices());
    }

    private void submitHeader() {
        if (headerAdapter != null)
            headerAdapter.addHeader(viewModel.buildBeltaRoHeader());
    }

    private void setupRecycler() {
        // Isolated view types keep each child adapter's view type ids separate, so sections cannot
        // collide even if they reuse the same ids.
        final ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        concatAdapter = new ConcatAdapter(config);
        // The order of addAdapter calls is the display order: header, services, then the product
        // sections that are present.
        concatAdapter.addAdapter(headerAdapter);
        concatAdapter.addAdapter(myServicesAdapter);

        // For example, with internet and add-ons enabled but no phone, the list has four sections:
        // header, services, internet, add-ons.
        if (viewModel.isBeltaRoInternetEnabled()) {
            boolean isExpanded = viewModel.isSettingEnabled(1);
            productTypeAdapter = new BeltaRoProductsAdapter(
                    viewModel.buildBeltaRoInternetList(), productTypeListener, isExpanded);
            concatAdapter.addAdapter(productTypeAdapter);
        }

        if (viewModel.getBeltaRoProduct().isHasPhone()) {
            boolean isExpanded = viewModel.isSettingEnabled(2);
            productTypeAdapter = new BeltaRoProductsAdapter(viewModel.buildBeltaRoPhoneList(), productTypeListener, isExpanded);
            concatAdapter.addAdapter(productTypeAdapter);
        }

        if (viewModel.isBeltaRoAddOnsEnabled()) {
            boolean isExpanded = viewModel.isSettingEnabled(3);
            productTypeAdapter = new BeltaRoProductsAdapter(
                    viewModel.buildBeltaRoAddOnsList(), productTypeListener, isExpanded);
            concatAdapter.addAdapter(productTypeAdapter);
        }

        // The adapter is attached first, and the header and services data are pushed afterwards.
        binding.recyclerView.setAdapter(concatAdapter);
        submitHeader();
        submitMyServices();
    }

    public String getScreenName() {
        // A BYOM-eligible profile yields my_services:early_life_byom, an ineligible profile yields
        // my_services:early_life_non-byom, and any other user yields my_services.
        if (viewModel.isBeltaRoProfile()) {
            if (viewModel.isInternetByomEligible()) return "my_services:early_life_byom";
            return "my_services:early_life_non-byom";
        }
        return "my_services";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Calling super first keeps the base class's attach work ahead of the host lookup.
        super.onAttach(context);
        try {
            // A host that is not a ScreenController throws ClassCastException; it is caught and
            // printed, and hostListener stays null.
            hostListener = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here, before onViewCreated, because the analytics and adapter setup there depend
        // on it.
        viewModel = new ViewModelProvider(this).get(MyServiceViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BeltaRoMyServicesBinding.inflate(
                inflater,
                container,
                false
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolved once the view exists, because the fragment must be attached within a navigation
        // host.
        navController = NavHostFragment.findNavController(this);
        analytics.trackPage(getScreenName());
        // Connected-voice users get this second page event in addition to the screen name.
        if (viewModel.isBeltaRoConnectedVoice()) analytics.trackPage("my_services:early_life_connected_voice");

        // Adapters must exist before setupRecycler adds them to the concat adapter and submits
        // data to them.
        setupAdapters();
        setupRecycler();
    }
}
