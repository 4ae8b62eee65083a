/*
 * Shows the third troubleshooting tip page, whose title link opens a fixed help web page through
 * the host ScreenController. Its analytics prefix comes from the TroubleShootingTipsViewModel
 * shared through the parent fragment. A page view is tracked on each resume, and an action is
 * tracked before the link is launched.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import app.databinding.TroubleshootingTipsThirdBinding;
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

public class TroubleShootingThirdPartyModemFragment extends HiltTroubleshootingSupportFragment<TroubleShootingTipsViewModel> {

    private TroubleShootingTipsViewModel viewModel;
    private TroubleshootingTipsThirdBinding binding;
    /**
     * Stays null if the attaching context is not a ScreenController; the link then only tracks.
     */
    private ScreenController host;


    public static Fragment newInstance() {
        return new TroubleShootingThirdPartyModemFragment();
    }

    /**
     * Assigned through TroubleShootingThirdPartyModemFragmentMembersInjector.setAnalytics and
     * needed by onResume and the link handler.
     */
    AnalyticsTracker analytics;

    public String getTrackingPrefix() {
        return viewModel.getAnalyticsPrefix();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A ClassCastException for a context that is not a ScreenController is caught and
            // printed rather than failing the attach.
            this.host = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getParentFragment() != null) {
            // Needs a parent fragment; otherwise viewModel stays null and getTrackingPrefix throws
            // NullPointerException.
            viewModel = new ViewModelProvider(getParentFragment()).get(TroubleShootingTipsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TroubleshootingTipsThirdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already inflated here.
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackPage(getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_3");
    }

    private void bindClickListeners() {

        binding.textTitle.setOnClickListener(this::openThirdPartyHelp);
    }

    private void openThirdPartyHelp(View view) {
        String pageName = getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_3";
        // The page name is the first argument, and the page name plus a link suffix is the second.
        analytics.trackAction(pageName, getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_3|link|what_to_do_when_installing_a_modem_you_received_elsewhere");
        Intent viewIntent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://www.isp.example/home/help/internet/modems-and-routers/third-party-modem-support-and-settings/self-install-your-own-modem.html"));
        if (host != null) host.shareContent(viewIntent, getString(R.string.activity_not_found));

    }
}
