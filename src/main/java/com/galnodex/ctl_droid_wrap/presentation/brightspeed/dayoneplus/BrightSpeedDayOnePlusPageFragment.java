/*
 * Page that can show as a dialog, with view-model texts and two outbound links, and that reports
 * back to its parent on navigateBack. Callers pass the Bundle from newInstance as its arguments.
 * onCreate reads the request key, identifier and page name, gets the view model and records a page
 * view; onViewCreated fills the texts and binds the clicks. navigateBack posts the identifier as a
 * fragment result under the request key before the base navigation.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import app.databinding.DialogDayOnePlusBinding;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;

public class BrightSpeedDayOnePlusPageFragment extends BrightSpeedDayOnePlusBaseFragment<BrightSpeedDayOnePlusViewModel> {
    /**
     * Package-visible so BrightSpeedPageFragmentSetters.setAnalytics can assign it; must be set
     * before onCreate tracks the page.
     */
    AnalyticsTracker analytics;

    private String requestKey;
    private int identifier;
    private String pageName;
    private BrightSpeedDayOnePlusViewModel viewModel;
    private DialogDayOnePlusBinding binding;

    private ScreenController listener;


    /**
     * Builds only the argument Bundle, not the fragment; set it with setArguments so onCreate can
     * read the same three keys.
     */
    public static Bundle newInstance(@NonNull final String requestKey, final int identifier, final String pageName) {
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifier);
        args.putString("page-name-key", pageName);

        return args;
    }

    public BrightSpeedDayOnePlusPageFragment() {
    }

    private void onLinkClicked(View view) {
        analytics.setCustomerType("Brightspeed");
        // The customer type is set before each track call; e.g. page name p and plan slug my_net
        // give the action p|link|my_net.
        analytics.trackAction(pageName, pageName + "|link|" + viewModel.getPlanSlug());

        // With no ScreenController host, only tracking happens.
        if (listener != null) {
            Intent goToPlay = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getAppStoreUrl()));
            listener.shareContent(goToPlay, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onButtonClicked(View view) {
        analytics.setCustomerType("Brightspeed");
        analytics.trackAction(pageName, pageName + "|button|" + viewModel.getDeviceSlug());

        if (listener != null) {
            Intent goToWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getWebUrl()));
            listener.shareContent(goToWeb, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void sendFragmentResult(String requestKey, int identifier) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);
        // Delivered to a listener registered on the parent FragmentManager for requestKey; the
        // bundle carries only the identifier.
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    @Override
    protected void navigateBack() {
        // Runs on every navigateBack, so the parent receives the identifier whenever the page
        // closes through this path.
        sendFragmentResult(requestKey, identifier);
        super.navigateBack();
    }

    public void bindViews() {
        binding.tertiaryText.setText(viewModel.getFooter());
        binding.descriptionText.setText(viewModel.getSubtitle());
        binding.titleText.setText(viewModel.getHeadline());
        binding.cancelButton.setText(viewModel.getAccountName());
        binding.secondaryText.setText(viewModel.getPlanTitle());

        binding.secondaryText.setOnClickListener(this::onLinkClicked);
        binding.cancelButton.setOnClickListener(this::onButtonClicked);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A host that isn't a ScreenController leaves listener null; the exception is ignored.
            listener = (ScreenController) context;
        } catch (Exception ex) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onViewCreated calls bindViews.
        viewModel = new ViewModelProvider(this).get(BrightSpeedDayOnePlusViewModel.class);

        // Without arguments, requestKey and pageName stay null and identifier stays 0.
        if (getArguments() != null) {
            requestKey = getArguments().getString("request-key");
            identifier = getArguments().getInt("identifier-key");
            pageName = getArguments().getString("page-name-key");
        }

        analytics.setCustomerType("Brightspeed");
        analytics.trackPage(pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogDayOnePlusBinding.inflateWithDefaults(inflater, container, false);

        // Skipped when the page is embedded rather than shown as a dialog, since getDialog is then
        // null.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }
}
