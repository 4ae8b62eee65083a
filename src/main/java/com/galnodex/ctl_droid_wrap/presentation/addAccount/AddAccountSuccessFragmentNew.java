package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import app.databinding.AddAccountSuccessBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

/**
 * Success screen shown after an account is linked; it reports back to both add-account steps and
 * to the original requester.
 */
public class AddAccountSuccessFragmentNew extends BarcodeValidator<AddAccountViewModelNew> {
    AddAccountSuccessBinding binding;
    NavController navController;
    MainViewModel mainViewModel;
    AnalyticsTracker analytics;

    private String requestKey;
    private int identifier;
    private String accountNumber;


    /**
     * Sends a result to the parent fragment.
     *
     * @param key    The parent fragment key.
     * @param result The result.
     */
    private void sendResultToParent(String key, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", result);
        getParentFragmentManager().setFragmentResult(key, bundle);
    }

    /**
     * Method for setting up listeners
     */
    private void setupListeners() {
        binding.actionButton.setOnClickListener(this::onViewAccountInfoClick);
    }

    /**
     * Handles the "View account info" button click.
     * Passes the account number back to the requester and returns to the previous screen.
     */
    private void onViewAccountInfoClick(View view) {
        // The account number is sent before navigating back so the requester gets it while it is
        // still listening.
        sendResultWithAccount(requestKey, identifier);
        analytics.trackAction("global|link_account|success",
                "global|link_account|success" + "|" + "button" + "|" +
                        "view_account_info");
        navigateBack();
    }

    /**
     * Creates a new instance of the AddAccountSuccessFragmentNew.
     *
     * @param requestKey       The request key.
     * @param identifierFilter The identifier filter.
     * @param accountNumber    The account number.
     * @return A new instance of the AddAccountSuccessFragmentNew.
     */
    public static AddAccountSuccessFragmentNew newInstance(String requestKey, int identifierFilter, String accountNumber) {
        AddAccountSuccessFragmentNew fragment = new AddAccountSuccessFragmentNew();
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierFilter);
        args.putString("account-number-value", accountNumber);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sends a result together with the account number to the parent fragment.
     *
     * @param key    The parent fragment key.
     * @param result The result.
     */
    private void sendResultWithAccount(String key, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", result);
        // Null when the arguments did not include "account-number-value".
        bundle.putString("account-number", accountNumber);
        getParentFragmentManager().setFragmentResult(key, bundle);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, unlike step 2, so it does not share the activity's add-account
        // state.
        viewModel = new ViewModelProvider(this).get(AddAccountViewModelNew.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        navController = NavHostFragment.findNavController(AddAccountSuccessFragmentNew.this);

        Bundle arguments = getArguments();
        if (getArguments() != null) {
            requestKey = arguments.getString("request-key");
            identifier = arguments.getInt("identifier-key");
            accountNumber = arguments.getString("account-number-value");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AddAccountSuccessBinding.inflate(inflater, container, false);
        getHostActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The analytics field is never assigned in this class; it must be set before this runs.
        analytics.trackPage("global|link_account|success");
        setupListeners();
        // Sent as soon as the view is created, so both earlier steps learn that the flow ended
        // even if the button is never pressed.
        sendResultToParent("AddAccountStep1FragmentNew", identifier);
        sendResultToParent("AddAccountStep2FragmentNew", identifier);
        return binding.getRoot();
    }
}
