/*
 * Shows the enrollment-success screen from the activity-scoped EnrollViewModel. It logs a page
 * view whose tag depends on the view model's BelreNia mode. It builds the description from the
 * enrolled email when the model holds one. It also sets the shared setup title on the included app
 * bar.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.databinding.EnrollSuccessBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Success screen shown after enrollment. Back press and the button share one route to the sign-in
 * screen, guarded by the host's canNavigate check.
 */
public class EnrollSuccessFragment extends EnrollSuccessFragmentBase<EnrollViewModel> {

    private EnrollSuccessBinding binding;
    private EnrollViewModel viewModel;
    private androidx.navigation.NavController navController;
    /**
     * Set in onAttach only when the host context implements ScreenController; it stays null
     * otherwise, and then both navigation paths end without navigating.
     */
    private ScreenController listener;

    AnalyticsTracker analytics;

    private void setupListeners() {
        binding.button.setOnClickListener(v -> onBackToSignInClick(v));
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                analytics.trackAction("global_nav|native", "global_nav|native|button|back");
                // A missing listener counts as false, so back is consumed and the screen stays.
                // The callback is created enabled, so the default back behavior does not run while
                // this view's callback is registered.
                if (listener != null ? listener.canNavigate(navController.getCurrentDestination(), navController.getGraph().findNode(R.id.EnrollSuccess), navController.getGraph().findNode(R.id.AuthFragment)
                ) : false) {
                    navController.navigate(R.id.action_EnrollSuccess_to_AuthFragment);
                }
            }
        };

        // Registered with the view lifecycle as owner, so the callback is removed with this view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void onBackToSignInClick(View v) {
        analytics.trackAction("enroll|success", "enroll|success|button|back_to_sign_in");
        if (listener != null ? listener.canNavigate(navController.getCurrentDestination(), navController.getGraph().findNode(R.id.EnrollSuccess), navController.getGraph().findNode(R.id.AuthFragment)
        ) : false) {
            navController.navigate(R.id.action_EnrollSuccess_to_AuthFragment);
        }
    }

    private void bindDescription() {

        String description = (viewModel != null && viewModel.getEnrollModel() != null && !TextUtils.isEmpty(viewModel.getEnrollModel().getEmail()))
                ? getResources().getString(R.string.enrollSuccessDescription) + " to " + viewModel.getEnrollModel().getEmail() + "."
                : getResources().getString(R.string.enrollSuccessDescription) + ".";

        binding.textSecond.setText(description);

        bindTitles(binding.includedLayout.appBar, binding.includedLayout.captionView, binding.includedLayout.titleView, getResources().getString(R.string.setup_my_galnodex), getResources().getString(R.string.toolbar_setup_my_galnodex));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ScreenController makes this cast throw
            // ClassCastException, which is caught and printed, leaving listener null.
            listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this screen gets the same instance, with its EnrollModel and
        // mode, as any other fragment of this activity that asks the activity-scoped provider.
        viewModel = new ViewModelProvider(requireActivity()).get(EnrollViewModel.class);
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EnrollSuccessBinding.inflate(inflater, container, false);
        // BelreNia mode prefixes the page tag with self_install; otherwise the plain enroll tag is
        // used.
        if (viewModel.isBelreNiaMode()) {
            analytics.trackPage("self_install|enroll|success");
        } else {
            analytics.trackPage("enroll|success");
        }
        setupListeners();
        bindDescription();
        return binding.getRoot();
    }
}
