/*
 * Screen that shows account-dependent texts and two outbound links. Once the view exists, it
 * fetches BrightSpeedDayOnePlusViewModel, records a page view, fills the texts for the single- or
 * multi-account case and binds the two click targets. Each click records a tracking action. When
 * the host implements ScreenController, the click also hands it a VIEW intent for a view model
 * URL.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import app.databinding.BrightSpeedBinding;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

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

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;

public class BrightSpeedDayOnePlusFragment extends BrightSpeedDayOnePlusHiltFragment<BrightSpeedDayOnePlusViewModel> {
    /**
     * Must be set before onViewCreated, which calls trackPage on it;
     * BrightSpeedDayOnePlusSetters.setAnalytics writes it.
     */
    AnalyticsTracker analytics;

    private BrightSpeedDayOnePlusViewModel viewModel;
    private BrightSpeedBinding binding;

    private ScreenController listener;
    private HomeNavigationListener activityListener;


    private void onLinkClicked(View view) {
        // The action ends with the plan slug; e.g. a value "My Net" gives
        // intercept|brightspeed_app_now_available|link|my_net.
        analytics.trackAction(getTrackingPrefix(), "intercept|brightspeed_app_now_available|link|" + viewModel.getPlanSlug());

        // Without a ScreenController host, the click is only tracked.
        if (listener != null) {
            Intent goToPlay = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getAppStoreUrl()));
            listener.shareContent(goToPlay, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onButtonClicked(View view) {
        analytics.trackAction(getTrackingPrefix(), "intercept|brightspeed_app_now_available|button|" + viewModel.getDeviceSlug());

        if (listener != null) {
            Intent gotToWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getWebUrl()));
            listener.shareContent(gotToWeb, getString(R.string.your_device_needs_web_browser));
        }
    }
    public BrightSpeedDayOnePlusFragment() {
    }

    public String getTrackingPrefix() {
        return "intercept|brightspeed_app_now_available";
    }

    public void updateTexts() {
        if(viewModel.hasMultipleAccounts()) {
            // The multi-account text puts a space before the suffix, while the single-account text
            // appends it directly; with a null user id the suffix is empty.
            binding.textThird.setText(getString(R.string.brightspeed_multi_since_your_galnodex_Account) + " " + viewModel.getAccountSuffix() + ".");
            binding.textFirst.setText(getString(R.string.brightspeed_multi_account_sign_in_to_Account));
            binding.textFourth.setText(R.string.brightspeed_multi_account_now_that_bright_speed_available);
            binding.textSecond.setText(R.string.brightspeed_multi_account_however_keep_app_installed);
            // Only the multi-account case shows textSecond; the single case hides it with GONE, so
            // it takes no space.
            binding.textSecond.setVisibility(View.VISIBLE);
        } else {
            binding.textThird.setText(getString(R.string.brightspeed_single_account_since_your_galnodex_Account) + viewModel.getAccountSuffix() + ".");
            binding.textFirst.setText(getString(R.string.brightspeed_single_account_sign_in_to_Account));
            binding.textFourth.setText(R.string.brightspeed_single_account_now_that_bright_speed_available);
            binding.textSecond.setVisibility(View.GONE);
        }
    }

    public void bindClickListeners() {
        binding.textFifth.setText(viewModel.getPlanTitle());
        binding.button.setText(viewModel.getAccountName());

        binding.textFifth.setOnClickListener(this::onLinkClicked);
        binding.button.setOnClickListener(this::onButtonClicked);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super runs first, so injectOnce in the parent class has already run before the casts
        // below.
        super.onAttach(context);

        try {
            listener = (ScreenController) context;
            activityListener = (HomeNavigationListener) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BrightSpeedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before updateTexts and bindClickListeners use it, so the click handlers
        // can rely on it.
        viewModel = new ViewModelProvider(this).get(BrightSpeedDayOnePlusViewModel.class);
        analytics.trackPage(getTrackingPrefix());
        updateTexts();
        bindClickListeners();
    }
}
