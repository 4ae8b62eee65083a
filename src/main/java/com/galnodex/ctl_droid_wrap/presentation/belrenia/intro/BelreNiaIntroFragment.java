/*
 * Intro screen of the self-install flow: it shows a get-started button and a tip link, and reports
 * page views and taps to the analytics tracker with a prefix the ViewModel picks from the login
 * state. The get-started tap moves to the next screen after the host's canNavigate check. The tip
 * link opens a dialog whose "got it" result comes back through the parent fragment manager's
 * result listener. Setup runs in onViewCreated and needs metrics, set by injection in onAttach,
 * and the ViewModel, set in onCreate.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

import app.databinding.BelreNiaIntroFragmentBinding;

import app.util.DialogLauncher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.base.ScreenController;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;

public class BelreNiaIntroFragment extends BelreNiaIntroBaseFragment<BelreNiaIntroViewModel> {
    public static final String TAG = BelreNiaIntroFragment.class.getSimpleName();

    /**
     * Set during super.onAttach by the injector; null before that, so tracking must not run
     * earlier.
     */
    AnalyticsTracker metrics;

    BelreNiaIntroFragmentBinding binding;
    private BelreNiaIntroViewModel viewModel;
    /**
     * Stays null when the attaching context does not implement HomeNavigationListener.
     */
    private HomeNavigationListener activityHost;
    /**
     * Stays null when the attaching context is not a ScreenController; navigateToScreenOne then
     * returns without navigating.
     */
    private ScreenController host;
    private NavController navController;

    /**
     * Created with the fragment and added again for each view; while enabled it takes back presses
     * from the activity dispatcher and pops the nav back stack.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            navController.popBackStack();
        }
    };

    private void onPopupResult(@NonNull String key, @NonNull Bundle bundle) {
        // Bundle.getInt yields 0 for a missing key, so a result without an action key counts as
        // action 0.
        int action = bundle.getInt("bundle_action_key");
        int identifier = bundle.getInt("bundle_identifier_key");
        // Identifier 100 is the one showGotItTip passes to the dialog.
        if (identifier == 100 && action == 0) { //got it
            metrics.trackAction(getTrackingPrefix() + "|self_install|get_started|popup|pick_spot_for_modem", getTrackingPrefix() + "|self_install|get_started|popup|pick_spot_for_modem|link|got_it");
        }
    }

    private void onGetStartedClick(@NonNull View v) {
        metrics.trackAction(getTrackingPrefix() + "|self_install|get_started", getTrackingPrefix() + "|self_install|get_started|button|get_started");
        navigateToScreenOne();
    }

    private void onPickSpotClick(@NonNull View v) {
        metrics.trackAction(getTrackingPrefix() + "|self_install|get_started", getTrackingPrefix() + "|self_install|get_started|link|tip_picking_spot_for_modem");
        showGotItTip();
    }

    // ^^ Click Listeners ^^

    private void navigateToScreenOne() {
        if (host == null) { return; }
        // The source and target nodes for the check are looked up in the parent graph of the
        // current destination.
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaHelpOneFragment))) {
            navController.navigate(R.id.action_BelreNiaIntroFragment_to_BelreNiaScreenOneFragment);
        }
    }

    // ^ Navigation Methods ^

    private void registerResultListener() {
        // Registering again for a new view replaces the earlier listener for this key on the
        // parent manager; results arrive only while this fragment is at least started.
        getParentFragmentManager().setFragmentResultListener("MATERIAL_PROMPT_DIALOG_KEY", this, (key, bundle) -> onPopupResult(key, bundle));
    }

    private void bindClickListeners() {
        binding.button.setEnabled(true);
        binding.button.setOnClickListener(v -> onGetStartedClick(v));
        binding.subtitle.setOnClickListener(v -> onPickSpotClick(v));
    }

    private void showGotItTip() {
        metrics.trackPage(getTrackingPrefix() + "|self_install|get_started|popup|pick_spot_for_modem");
        String dialogTitle = getString(R.string.get_started_tip_title);
        String dialogDescription = getResources().getString(R.string.get_started_tip_description);
        String dialogButtonPrimary = getResources().getString(R.string.got_it);
        DialogLauncher.showBelreNiaQrCodeDialog(getParentFragmentManager(), 100, dialogTitle, dialogDescription, dialogButtonPrimary, false);
    }

    // ^ Dialog Methods ^

    public String getTrackingPrefix() {
        // viewModel is assigned in onCreate, so this must not be called before it.
        return viewModel.getTrackingPrefix();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs the base class injection first, which sets metrics before anything here can track.
        super.onAttach(context);

        try {
            if (context instanceof HomeNavigationListener) {
                this.activityHost = (HomeNavigationListener) context;
            }

            if (context instanceof ScreenController) {
                this.host = (ScreenController) context;
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the base class's wrapped factory, which supplies the session to the
        // ViewModel constructor.
        viewModel = new ViewModelProvider(this).get(BelreNiaIntroViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BelreNiaIntroFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activityHost != null) { activityHost.updateState(false, false); }
        // Looked up before the back callback and click listeners, whose handlers use it, are
        // registered.
        navController = NavHostFragment.findNavController(this);
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        bindClickListeners();
        registerResultListener();
        metrics.trackPage(getTrackingPrefix() + "|self_install|get_started");
    }
}
