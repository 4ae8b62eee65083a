/*
 * Shows the fourth troubleshooting tip page with two tappable views: one opens a chat page through
 * the host ScreenController, and the other offers a phone dialer chooser. It reads its analytics
 * prefix from the TroubleShootingTipsViewModel scoped to the parent fragment. It records a page
 * view on each resume and an action before each launch.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import app.databinding.TroubleshootingTipsFiveBinding;
import app.base.ScreenController;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;

public class TroubleShootingContactFragment extends HiltTroubleshootingStepFragment<TroubleShootingTipsViewModel> implements View.OnClickListener {

    private TroubleShootingTipsViewModel viewModel;
    private TroubleshootingTipsFiveBinding binding;
    /**
     * Null when the attaching context is not a ScreenController; clicks then track but launch
     * nothing.
     */
    private ScreenController host;


    public static Fragment newInstance() {
        return new TroubleShootingContactFragment();
    }

    /**
     * Set from outside through TroubleShootingContactFragmentMembersInjector.setAnalytics, and
     * must be set before onResume or any click.
     */
    AnalyticsTracker analytics;

    public String getTrackingPrefix() {
        return viewModel.getAnalyticsPrefix();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A context that is not a ScreenController throws ClassCastException here, which is
            // caught and printed, so host stays null.
            this.host = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares one view model instance with the parent fragment's other pages; without a parent,
        // viewModel stays null and getTrackingPrefix throws NullPointerException in onResume.
        if (getParentFragment() != null) {
            viewModel = new ViewModelProvider(getParentFragment()).get(TroubleShootingTipsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TroubleshootingTipsFiveBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackPage(getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_4");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views use this fragment as their listener, and onClick tells them apart by view id.
        binding.tipBody1.setOnClickListener(this);
        binding.tipTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.tipBody1.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_4", getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_4|icon|lets_chat");
            // The action is tracked before this block, so it is recorded even if building or
            // sending the intent throws; such exceptions are swallowed.
            try {
                Intent chatIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.isp.example/home/help/chat.html"));
                if(host != null) host.shareContent(chatIntent, getString(R.string.your_device_needs_web_browser));
            } catch (Exception ex) {/*empty*/}
        } else if (view.getId() == binding.tipTitle.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_4", getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_4|icon|call_us");
            String uri = "tel:" + viewModel.getSessionId();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            // The chooser lets the user pick which app handles the dial intent and is titled with
            // the fixed text Call Us.
            Intent callIntent = Intent.createChooser(intent, "Call Us");
            if(host != null) host.shareContent(callIntent, getString(R.string.no_application_found));
        }
    }
}
