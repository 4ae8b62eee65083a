/*
 * Shows the first troubleshooting tip page and chooses its heading, description and image from the
 * modem identifier passed in its arguments. The identifier goes from newInstance through the
 * fragment arguments to onCreate, and onViewCreated applies it. The analytics prefix comes from
 * the TroubleShootingTipsViewModel shared through the parent fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import app.databinding.TroubleShootingTipsFirstBinding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;

import java.util.Locale;

public class TroubleShootingModemTipsFragment extends HiltBelreNiaScanFragment<TroubleShootingTipsViewModel>{
        private TroubleShootingTipsFirstBinding binding;
        private TroubleShootingTipsViewModel viewModel;
        /**
         * Null when no arguments were set, and an empty string when the arguments lack the key.
         */
        private String serialOrMacId;

    public static Fragment newInstance(String modemMacId) {
        Fragment fragment = new TroubleShootingModemTipsFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the value survives the fragment being recreated from saved
        // state.
        args.putString("serialNoOrMacId", modemMacId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTrackingPrefix() {
        return viewModel.getAnalyticsPrefix();
    }

    AnalyticsTracker analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            serialOrMacId = getArguments().getString("serialNoOrMacId", "");
        }
        if(getParentFragment() != null) {
            // Without a parent fragment viewModel stays null, and onResume then throws in
            // getTrackingPrefix.
            viewModel = new ViewModelProvider(getParentFragment()).get(TroubleShootingTipsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = TroubleShootingTipsFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackPage(getTrackingPrefix() + "|self_install|modem_not_on_ctl_network|troubleshoot_tip_1");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable newDrawable ;
        // Case-insensitive prefix test; Locale.ENGLISH keeps lowercasing the same under every
        // device locale. For example, C4000XG-01 lowercases to c4000xg-01 and takes the first
        // branch, while null, empty or any other value falls to the default texts and image.
        if(!TextUtils.isEmpty(serialOrMacId) && serialOrMacId.toLowerCase(Locale.ENGLISH).startsWith("c4000xg")) {
            binding.tipTwo.setText(getResources().getString(R.string.c4000_troubleshooting_tips_heading));
            binding.title.setText(getResources().getString(R.string.c4000_troubleshooting_tips_desc));
            newDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_self_install_modem);
        } else {
            binding.tipTwo.setText(getResources().getString(R.string.is_the_green_phone));
            binding.title.setText(getResources().getString(R.string.double_check_that_one));
            newDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_self_install_one);
        }

            // ContextCompat.getDrawable may return null, which clears the image.
            binding.image.setImageDrawable(newDrawable);
    }

}
