/*
 * Shows the enrollment screen reached when a shell profile already exists. The user can ask for
 * the email again, and the screen then switches to a failed or a sent state depending on what the
 * shared EnrollViewModel reports. The view model is taken from the activity scope in onCreate, so
 * its phoneNumber, stored by the first step, feeds the resend lookup. onCreateView wires the
 * toolbar, the click and back handlers and the result observer; the observed index picks the
 * state. The next button's label and the contact row's visibility together act as the screen state
 * that onResendClicked reads to choose analytics and whether to go back to sign-in.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.databinding.EnrollShellBinding;
import app.base.ScreenController;
import analytics.AnalyticsTracker;
import androidx.navigation.NavController;
import androidx.lifecycle.ViewModelProvider;
import common.Resource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

public class EnrollShellFragment extends EnrollShellFragmentBase<EnrollViewModel> {
    /**
     * Receives one page event per view creation and one action event per click; most screen and
     * action strings change with isBelreNiaMode.
     */
    AnalyticsTracker analytics;
    private EnrollShellBinding binding;
    /**
     * Set by the cast in onAttach and left null when the context is not a ScreenController; every
     * use is null-checked, so loading, back navigation and chat are then skipped.
     */
    private ScreenController host;
    private NavController navController;
    private EnrollViewModel viewModel;

    /**
     * Both result states relabel the button to back-to-sign-in, so once either has been shown this
     * returns false and later taps lead back to sign-in; a null text also counts as not resend.
     */
    private boolean isResendAction() {
        return this.binding.nextButton.getText() != null && this.binding.nextButton.getText().toString().equals(getString(R.string.resend_email));
    }

    /**
     * onResendClicked later reads this visibility to tell the failed state from the sent state.
     */
    private void showResendFailedState() {
        this.binding.subtitleText.setText(R.string.we_were_not_able_to_resend);
        this.binding.titleText.setText(R.string.please_call_or_chat);
        this.binding.nextButton.setText(R.string.back_to_signin);
        this.binding.bodyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * View.INVISIBLE keeps the layout's space but the contact row can't be
     * seen, which marks the success state for onResendClicked.
     */
    private void showEmailSentState() {
        this.binding.subtitleText.setText(R.string.check_your_email);
        this.binding.titleText.setText(R.string.we_sent_your_temporary_profile_info);
        this.binding.nextButton.setText(R.string.back_to_signin);
        this.binding.bodyLayout.setVisibility(View.INVISIBLE);
    }

    private void setupToolbar() {
        // Uses the same setup title and toolbar strings as the first enroll step, through the
        // inherited bindTitles helper.
        bindTitles(this.binding.addressSection.appBar, this.binding.addressSection.captionView, this.binding.addressSection.titleView, getResources().getString(R.string.setup_my_galnodex), getResources().getString(R.string.toolbar_setup_my_galnodex));
    }

    private void setupListeners() {
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnrollShellFragment.this.onResendClicked(view);
            }
        });
        this.binding.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnrollShellFragment.this.onChatClicked(view);
            }
        });
        // Registered against the view lifecycle, so the callback is removed with the view; back
        // only navigates when the host exists and canNavigate agrees.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // canNavigate gets the current destination plus the EnrollShell and AuthFragment
                // graph nodes; when it refuses or the host is missing, the press is still consumed
                // because the callback stays enabled.
                if ((EnrollShellFragment.this.host != null ? EnrollShellFragment.this.host.canNavigate(EnrollShellFragment.this.navController.getCurrentDestination(), EnrollShellFragment.this.navController.getGraph().findNode(R.id.EnrollShell), EnrollShellFragment.this.navController.getGraph().findNode(R.id.AuthFragment)) : false)) {
                    EnrollShellFragment.this.navController.navigate(R.id.action_EnrollShell_to_AuthFragment);
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }

    private void onResendClicked(View v) {
        AnalyticsTracker analyticsTracker;
        String screenName;
        String action;
        // First tap records the resend action and asks the view model to look the account up again
        // with the stored phone number; it returns without navigating and waits for the observer
        // to show a result.
        if (isResendAction()) {
            if (this.viewModel.isBelreNiaMode()) {
                analyticsTracker = this.analytics;
                screenName = getEnrollSessionId();
                action = "self_install|enroll|exception|shell_profile_exists|button|resend_email";
            } else {
                analyticsTracker = this.analytics;
                screenName = getEnrollSessionId();
                action = "enroll|account_number|form|exception|shell_profile_exists|button|resend_email";
            }
            analyticsTracker.trackAction(screenName, action);
            this.viewModel.lookupAccount(this.viewModel.phoneNumber);
            return;
        }
        // Picks failure or success analytics from the contact row's visibility; both branches then
        // fall through to the navigation guard below.
        if (this.binding.bodyLayout.getVisibility() == View.VISIBLE) {
            if (this.viewModel.isBelreNiaMode()) {
                analyticsTracker = this.analytics;
                // The failed branch uses a fixed screen name, while the resend and success
                // branches use getEnrollSessionId.
                screenName = "self_install|enroll|exception|shell_profile_exists|resend_email_failed";
                action = "self_install|enroll|exception|shell_profile_exists|resend_email_failed|button|back_to_sign_in";
            } else {
                analyticsTracker = this.analytics;
                screenName = "enroll|account_number|form|exception|shell_profile_exists|resend_email_failed";
                action = "enroll|account_number|form|exception|shell_profile_exists|resend_email_failed|button|back_to_sign_in";
            }
            analyticsTracker.trackAction(screenName, action);
        } else {
            if (this.viewModel.isBelreNiaMode()) {
                analyticsTracker = this.analytics;
                screenName = getEnrollSessionId();
                action = "self_install|enroll|exception|shell_profile_exists|resend_email_success|button|back_to_sign_in";
            } else {
                analyticsTracker = this.analytics;
                screenName = getEnrollSessionId();
                action = "enroll|account_number|form|exception|shell_profile_exists|resend_email_success|button|back_to_sign_in";
            }
            analyticsTracker.trackAction(screenName, action);
        }
        // Same guard as the back callback, so the button and system back both reach AuthFragment
        // only with the host's approval.
        if (this.host != null ? this.host.canNavigate(this.navController.getCurrentDestination(), this.navController.getGraph().findNode(R.id.EnrollShell), this.navController.getGraph().findNode(R.id.AuthFragment)) : false) {
            this.navController.navigate(R.id.action_EnrollShell_to_AuthFragment);
        }
    }

    private void onChatClicked(View view) {
        AnalyticsTracker analyticsTracker;
        String screenName;
        String action;
        if (this.viewModel.isBelreNiaMode()) {
            analyticsTracker = this.analytics;
            // Chat is only wired to the contact row, so its analytics always use the resend-failed
            // screen name in both modes.
            screenName = "self_install|enroll|exception|shell_profile_exists|resend_email_failed";
            action = "self_install|enroll|exception|shell_profile_exists|resend_email_failed|icon|chat";
        } else {
            analyticsTracker = this.analytics;
            screenName = "enroll|account_number|form|exception|shell_profile_exists|resend_email_failed";
            action = "enroll|account_number|form|exception|shell_profile_exists|resend_email_failed|icon|chat";
        }
        analyticsTracker.trackAction(screenName, action);
        if (this.host != null) {
            // Hands a VIEW intent for the help chat page to the host together with the no-browser
            // message string.
            this.host.shareContent(new Intent("android.intent.action.VIEW", Uri.parse("https://chat.provider.example/home/help/chat.html")), getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onViewStateChanged(Resource resource) {
        // Results without content or of another EnrollDraftBase subtype are ignored; the loading
        // indicator follows the draft's enabled flag.
        EnrollDraftBase enrollDraftBase = (EnrollDraftBase) resource.getContent();
        if (enrollDraftBase == null) {
            return;
        }
        if (!(enrollDraftBase instanceof EnrollDraftBase.EnrollDraft)) {
            return;
        }
        EnrollDraftBase.EnrollDraft enrollDraft = (EnrollDraftBase.EnrollDraft) enrollDraftBase;
        if (this.host != null) {
            this.host.setLoading(enrollDraft.enabled);
        }
        int index = enrollDraft.index;
        // Index 4 shows the failed state and 9 the sent state; any other index only updates
        // loading.
        if (index == 4) {
            showResendFailedState();
        } else if (index == 9) {
            showEmailSentState();
        }
        if (enrollDraft.index == 4) {
            showResendFailedState();
        }
    }

    private void observeState() {
        // Observing with the view lifecycle owner stops delivery when the view is destroyed; since
        // the view model is activity scoped, a value it already holds can be delivered again to a
        // new view.
        this.viewModel.getResult().observe(getViewLifecycleOwner(), resource -> onViewStateChanged(resource));
    }

    /**
     * Supplies the page name for trackPage and the screen name for the resend and success actions.
     */
    public String getEnrollSessionId() {
        return this.viewModel.getShellProfileExistsEventKey();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is caught and printed, leaving host null rather than crashing the
            // attach.
            this.host = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity-scoped provider returns the same EnrollViewModel the first enroll step
        // uses, so the phone number and mode set there are visible here.
        this.viewModel = new ViewModelProvider(requireActivity()).get(EnrollViewModel.class);
        this.navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = EnrollShellBinding.inflate(inflater, container, false);
        // Sent on every view creation, including when the screen is shown again from the back
        // stack.
        this.analytics.trackPage(getEnrollSessionId());
        setupToolbar();
        // Listeners and the observer are set up only after inflation because each of them
        // dereferences the binding.
        setupListeners();
        observeState();
        return this.binding.getRoot();
    }
}
