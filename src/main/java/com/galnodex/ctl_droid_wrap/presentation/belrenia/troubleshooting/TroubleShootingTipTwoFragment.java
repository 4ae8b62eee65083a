/*
 * Shows the second troubleshooting tip page, a static layout that records a page view on each
 * resume using the analytics prefix from the parent fragment's TroubleShootingTipsViewModel. It is
 * injected through HiltInjectableFragment, whose injectOnce runs in onAttach.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import app.databinding.FragmentTroubleshootingTipsSecondBinding;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class TroubleShootingTipTwoFragment extends HiltInjectableFragment<TroubleShootingTipsViewModel> {
    private TroubleShootingTipsViewModel viewModel;
    private FragmentTroubleshootingTipsSecondBinding binding;

    public static Fragment newInstance() {
        return new TroubleShootingTipTwoFragment();
    }
    /**
     * Filled through TroubleShootingTipTwoFragmentMembersInjector.setAnalytics and must be set
     * before onResume.
     */
    AnalyticsTracker analytics;

    public String getTrackingPrefix() {
        return viewModel.getAnalyticsPrefix();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getParentFragment() != null) {
            // Without a parent fragment viewModel stays null, and onResume fails in
            // getTrackingPrefix.
            viewModel = new ViewModelProvider(getParentFragment()).get(TroubleShootingTipsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned root itself.
        binding = FragmentTroubleshootingTipsSecondBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onResume() {
        super.onResume();
        analytics.trackPage(getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_2");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
