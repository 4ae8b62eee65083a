/*
 * Shows a success screen: onCreate copies the bundle arguments into the activity-scoped
 * EnrollViewModel, then onCreateView inflates the layout, makes the window's navigation bar and
 * background transparent, logs a page view and fills the views. The retrieve-mode flag picks the
 * analytics names and whether the subtitle and primary button show. Leaving by the secondary
 * button or by back navigation posts a fragment result carrying the identifier.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.databinding.SuccessRetrieveAccountBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ScreenController;
import com.galnodex.ctl_droid_wrap.R;

public class RetrieveAccountSuccessFragment extends RetrieveAccountSuccessFragmentBase<EnrollViewModel> {

    SuccessRetrieveAccountBinding binding;
    ScreenController listener;
    NavController navController;
    EnrollViewModel viewModel;

    /**
     * With no arguments bundle this stays empty and identifier stays 0, so the result then goes
     * out under an empty key.
     */
    private String requestKey = "";
    int identifier;

    private void bindListeners() {
        binding.secondaryButton.setOnClickListener(this::onContinueClicked);
        binding.primaryButton.setOnClickListener(this::onBrightspeedClicked);
    }

    private void onContinueClicked(View view) {
        sendFragmentResult(requestKey, identifier);
        if (viewModel.isRetrieveMode()) {
            analytics.trackAction("retrieve_account_number|form|success:hybrid_accounts_ctl_brspd", "retrieve_account_number|form|success:hybrid_accounts_ctl_brspd|button|ok");
        } else {
            analytics.trackAction("retrieve_account_number|form|success:only_galnodex_accounts", "retrieve_account_number|form|success:only_galnodex_accounts|button|ok");
        }
        closeScreen();
    }

    private void onBrightspeedClicked(View view) {
        analytics.trackAction("retrieve_account_number|form|success:hybrid_accounts_ctl_brspd", "retrieve_account_number|form|success:hybrid_accounts_ctl_brspd|link|go_to_brightspeed_app");
        // Null when the host activity is not a ScreenController, in which case the click is only
        // tracked.
        if (listener != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getAccountNumber()));
            listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Both exits call this, so the listener registered on the parent manager for requestKey
     * receives the identifier under identifier-key, the same key the arguments use.
     */
    private void sendFragmentResult(String requestKey, int identifierKey) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifierKey);
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    private void bindAccountInfo() {
        // Without a value the layout's own title stays; otherwise the string resource is followed
        // directly by the value, with no separator added here.
        if(!viewModel.getAccountNumberValue().isEmpty()) {
            String titleAccountNumber = getResources().getString(R.string.your_account_number_emailed_to) + viewModel.getAccountNumberValue();
            binding.titleText.setText(titleAccountNumber);
        }

        // GONE rather than INVISIBLE so the hidden views take no layout space.
        if(viewModel.isRetrieveMode()) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.GONE);
        }
    }

    protected void closeScreen() {
        navController.popBackStack();
    }

    @Override
    protected void navigateBack() {
        sendFragmentResult(requestKey, identifier);
        super.navigateBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController throws ClassCastException here; it is printed and
        // listener stays null.
        try {
            listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the instance is shared with that activity's other fragments
        // and the setters below change that shared state.
        viewModel = new ViewModelProvider(requireActivity()).get(EnrollViewModel.class);
        navController = NavHostFragment.findNavController(this);

        // With no arguments the fields keep their defaults and the view model keeps whatever it
        // already holds.
        if (getArguments() != null) {
            identifier = getArguments().getInt("identifier-key");
            requestKey = getArguments().getString("request-key");
            viewModel.setAccountNumber(getArguments().getString("email-address"));
            viewModel.setRetrieveMode(getArguments().getBoolean("hybrid-profile"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SuccessRetrieveAccountBinding.inflate(inflater, container, false);
        getHostActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if(viewModel.isRetrieveMode()) {
            analytics.trackPage("retrieve_account_number|form|success:hybrid_accounts_ctl_brspd");
        } else {
            analytics.trackPage("retrieve_account_number|form|success:only_galnodex_accounts");
        }

        // Both need the binding inflated above, and bindAccountInfo reads the view model set in
        // onCreate.
        bindListeners();
        bindAccountInfo();

        return binding.getRoot();
    }
}
