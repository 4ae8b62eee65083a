/*
 * Each static builder creates an intent carrying the screen name and source screen. Where the flow
 * needs it, the intent also carries the payment type or the network data as Gson JSON. On first
 * creation, onCreate maps the screen name to a fragment and commits it into fragment_container,
 * while on recreation the fragment manager restores it instead. An intent naming no known screen
 * finishes the activity at once. The remaining public methods are callbacks for the hosted
 * fragment: progress bar, snackbar, sharing and closing the activity.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;

import app.databinding.ContainerProgressBinding;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragment;
import com.galnodex.ctl_droid_wrap.presentation.payment.PostPaidPaymentFragment;
import com.galnodex.ctl_droid_wrap.presentation.payment.PrePaidPaymentFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.FeedBackFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.SpeedTestFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hosts one full-screen flow outside the main navigation graph: post-paid or pre-paid payment,
 * speed test, feedback or Wi-Fi auto-connect. The flow is picked by the intent that the static
 * builders below make; the hosted fragment hands its result back through setResult.
 */
@AndroidEntryPoint
public class NonConfigActivity extends HiltNonConfigActivityBase<MainViewModel> {

    /**
     * Intent extra keys; the SCREEN_ values are the only screen names createFragment recognises.
     */
    static final String EXTRA_SCREEN = "non_config_screen";
    static final String EXTRA_SOURCE = "non_config_source";
    static final String EXTRA_PAYMENT_TYPE = "non_config_payment_type";
    static final String EXTRA_NETWORK_DATA = "non_config_network_data";
    static final String SCREEN_POST_PAID = "post_paid";
    static final String SCREEN_PRE_PAID = "pre_paid";
    static final String SCREEN_SPEED_TEST = "speed_test";
    static final String SCREEN_FEEDBACK = "feedback";
    static final String SCREEN_DALVA_FEN = "dalva_fen";

    ContainerProgressBinding binding;

    /**
     * Shared by every builder; the source reaches the fragment only in the two payment flows.
     */
    private static Intent intent(Context context, String screen, String source) {
        Intent intent = new Intent(context, NonConfigActivity.class);
        intent.putExtra(EXTRA_SCREEN, screen);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    public static Intent postPaidIntent(Context context, String sourceScreen, String paymentType) {
        return intent(context, SCREEN_POST_PAID, sourceScreen).putExtra(EXTRA_PAYMENT_TYPE, paymentType);
    }

    public static Intent prePaidIntent(Context context, String sourceScreen, String paymentType) {
        return intent(context, SCREEN_PRE_PAID, sourceScreen).putExtra(EXTRA_PAYMENT_TYPE, paymentType);
    }

    /**
     * Alias of postPaidIntent; createPrePaidPaymentIntent and newIntent forward the same way, and
     * newIntent always chooses post-paid.
     */
    public static Intent createPostPaidPaymentIntent(Context context, String sourceScreen, String paymentType) {
        return postPaidIntent(context, sourceScreen, paymentType);
    }

    public static Intent createPrePaidPaymentIntent(Context context, String sourceScreen, String paymentType) {
        return prePaidIntent(context, sourceScreen, paymentType);
    }

    public static Intent newIntent(Context context, String sourceScreen, String paymentType) {
        return postPaidIntent(context, sourceScreen, paymentType);
    }

    public static Intent speedTestIntent(Context context, String sourceScreen) {
        return intent(context, SCREEN_SPEED_TEST, sourceScreen);
    }

    public static Intent feedbackIntent(Context context, String sourceScreen) {
        return intent(context, SCREEN_FEEDBACK, sourceScreen);
    }

    public static Intent dalvaFenIntent(Context context, String sourceScreen, NetworkData networkData) {
        // NetworkData travels as a JSON string, which is passed as is to DalvaFenFragment.
        return intent(context, SCREEN_DALVA_FEN, sourceScreen)
                .putExtra(EXTRA_NETWORK_DATA, new Gson().toJson(networkData));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nonconfig);
        // Only on first creation: after recreation the fragment manager has already restored the
        // hosted fragment, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent());
            // A missing or unknown screen name leaves nothing to show, so the activity closes
            // without a fragment.
            if (fragment == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /**
     * The fragment for the flow the intent names, with its arguments; null for a flow this build
     * has no screen for.
     */
    private Fragment createFragment(Intent intent) {
        String screen = intent.getStringExtra(EXTRA_SCREEN);
        String source = intent.getStringExtra(EXTRA_SOURCE);
        // Null for intents made by the non-payment builders.
        String paymentType = intent.getStringExtra(EXTRA_PAYMENT_TYPE);
        // Comparing from the constant keeps a null screen extra on the null path instead of
        // throwing.
        if (SCREEN_POST_PAID.equals(screen)) {
            Fragment fragment = new PostPaidPaymentFragment();
            fragment.setArguments(PostPaidPaymentFragment.createArguments(this, source, paymentType));
            return fragment;
        } else if (SCREEN_PRE_PAID.equals(screen)) {
            Fragment fragment = new PrePaidPaymentFragment();
            fragment.setArguments(PrePaidPaymentFragment.createArguments(this, source, paymentType));
            return fragment;
        } else if (SCREEN_SPEED_TEST.equals(screen)) {
            return SpeedTestFragment.newInstance(this);
        } else if (SCREEN_FEEDBACK.equals(screen)) {
            return FeedBackFragment.newInstance(this);
        } else if (SCREEN_DALVA_FEN.equals(screen)) {
            return DalvaFenFragment.newInstance(intent.getStringExtra(EXTRA_NETWORK_DATA));
        }
        return null;
    }

    @Override
    protected boolean shouldHandleResult() {
        // Results are handled only once the view model exists and reports ready.
        return viewModel != null && viewModel.isReady();
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    protected void handleIntEvent(int result) {
        // Events and dialog actions are only logged here.
        logger.withText("handleIntEvent:" + result);
    }

    @Override
    protected void onDialogAction(int actionId) {
        logger.withText("onDialogAction:" + actionId);
    }

    @Override
    public TextBuilder getLogger() {
        // Recreated on every call, tagged with the runtime class name and also stored in logger.
        logger = new TextBuilder(this.getClass().getSimpleName());
        return logger;
    }

    public boolean isConnected() {
        return viewModel.isNetworkConnected();
    }

    public void setLoading(boolean enabled) {
        // True shows the progress bar and false removes it from layout; calls before the binding
        // exists are ignored.
        if (binding != null) binding.progressBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        // setEnabled and setVisible both mean the same as setLoading here.
        setLoading(enabled);
    }

    public void setVisible(boolean visible) {
        setLoading(visible);
    }

    /**
     * Session expiry inside a flow ends it: the caller's result handler sends the user to sign in.
     */
    public void retry() {
        // The action string is one of those PreLoginActivity keeps for its welcome screen.
        openPreLoginCleared("bundle_action_session_expiry");
    }

    public void goBack() {
        // goBack and dismiss both just finish, returning whatever result the fragment set.
        finish();
    }

    public void dismiss() {
        finish();
    }

    public void showSnackBar(SnackBarData snackBarData) {
        // Null data or no layout yet shows nothing.
        if (snackBarData == null || binding == null) return;
        Snackbar.make(binding.getRoot(), snackBarData.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    public void shareContent(Intent intent, String text) {
        // If the share intent cannot be started, for example when no app can handle it, the text
        // is shown as a long toast instead.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
    }

    public boolean canNavigate(NavDestination current, NavDestination expected, NavDestination target) {
        // No navigation controller is hosted here, so every navigation request is refused.
        return false;
    }
}
