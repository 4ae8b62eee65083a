/*
 * Checks the reset token before the new-password form opens. onViewCreated loads the token from
 * PrefsStore into a fragment-scoped view model and requests verification. It then plays the loader
 * animation and subscribes to the view model's state and to dialog results under resultKey.
 * TokenValid writes the token back to PrefsStore and navigates to the form. TokenInvalid and
 * TokenError cancel the animation and show the expired-link dialog or the error dialog, whose
 * buttons are handled in handleDialogResult.
 */
package com.galnodex.ctl_droid_wrap.presentation.changepasswordwithtoken;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;

import app.prefs.PrefsStore;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.IntroAnimator;

import databinding.ChangePasswordProgressFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.DialogLauncher;

/**
 * Entry step of the reset-by-token flow. Checks the token held in PrefsStore while an animation
 * plays, then moves to the password form or shows an expired or error dialog.
 */
public final class ChangePasswordTokenValidationFragment extends BaseFragment<ChangePasswordViewModel> {

    private ChangePasswordProgressFragmentBinding binding;

    /**
     * Request key for both dialogs here. It differs from the form fragment's key, so each fragment
     * receives results only from its own dialogs.
     */
    private final String resultKey = "ChangePasswordProgressFragment";

    /**
     * Dialog ids read back under "identifier-key"; a result without that key reads as 0 and
     * matches neither.
     */
    private final int expiredDialogId = 1;
    private final int errorDialogId = 2;

    /**
     * Kept so a failed check can cancel the animation; assigned in startLoader.
     */
    private IntroAnimator loader;
    private NavController navController;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        final Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ChangePasswordProgressFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so its token must be handed on through PrefsStore rather than
        // shared with the form's view model.
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        viewModel.setToken((String) PrefsStore.getInstance().get("key_change_password_token"));
        navController = NavHostFragment.findNavController(this);

        viewModel.verifyChangePasswordToken();

        startLoader();
        observeState();
        registerResultListener();
    }

    /**
     * Read by the state observer to navigate once the token is valid.
     */
    public final NavController getNavController() {
        return navController;
    }

    /**
     * Passed to IntroAnimator as its completion callback. Finishing the animation triggers
     * nothing, so only the token state moves the flow on.
     */
    private static final void onAnimationComplete() {
    }

    private final void registerResultListener() {
        final ChangePasswordTokenValidationFragment fragmentKt = this;
        getParentFragmentManager()
            .setFragmentResultListener(resultKey,
                this, (requestKey, result) -> ChangePasswordTokenValidationFragment.handleDialogResult(fragmentKt, requestKey, result)
            );
    }

    private static final void handleDialogResult(
        ChangePasswordTokenValidationFragment fragmentKt,
        String requestKey,
        Bundle result
    ) {
        int identifier = result.getInt("identifier-key");
        int actionType = result.getInt("action-type", 0);

        // Expired-link dialog: 1001 opens the forgot-password screen, 1002 restarts
        // PreLoginActivity and finishes the activity, and any other code does nothing.
        if (identifier == fragmentKt.expiredDialogId) {
            if (actionType == 1001) {
                fragmentKt.analytics.trackAction("reset_new_password|modal|exception", "button|try_forgot_password_again");
                NavController navController = fragmentKt.navController;
                if (navController != null) {
                    navController.navigate(R.id.actionChangePasswordProgressFragmentToFragmentForgotPasswordExt);
                }
            } else if (actionType == 1002) {
                fragmentKt.analytics.trackAction("reset_new_password|modal|exception", "button|return_to_sign_in");

                final Activity activity = fragmentKt.getActivity();
                if (activity != null) {
                    fragmentKt.startActivity(PreLoginActivity.newIntent(activity, ""));
                    activity.finish();
                }
            }

        } else if (identifier == fragmentKt.errorDialogId) {
            NavController navController = fragmentKt.navController;
            if (navController != null) {
                navController.navigate(R.id.actionChangePasswordProgressFragmentToAuthFragment);
            }
        }
    }

    private final void observeState() {
        final LiveData data = viewModel.getLiveData();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Handles only TokenValid, TokenInvalid and TokenError; reset states such as Loading are
        // ignored here.
        final class TokenStateObserver extends Lambda implements Function1 {
            TokenStateObserver() {
                super(1);
            }

            public final void onState(ChangePasswordUiState state) {
                if (state instanceof ChangePasswordUiState.TokenValid) {
                    // The token is written back under the key the form fragment reads, because the
                    // form's view model is a separate instance.
                    PrefsStore.getInstance().put("key_change_password_token", viewModel.getToken());

                    NavController navController = getNavController();
                    if (navController != null) {
                        navController.navigate(
                            R.id.actionChangePasswordProgressFragmentToChangePasswordFragmentKt
                        );
                    }

                } else if (state instanceof ChangePasswordUiState.TokenInvalid) {
                    // The animation is cancelled before either dialog opens, so it does not keep
                    // playing behind it.
                    IntroAnimator loader = ChangePasswordTokenValidationFragment.this.loader;
                    if (loader != null) {
                        loader.cancel();
                    }
                    showLinkExpiredDialog();

                } else if (state instanceof ChangePasswordUiState.TokenError) {
                    IntroAnimator loader = ChangePasswordTokenValidationFragment.this.loader;
                    if (loader != null) {
                        loader.cancel();
                    }
                    showUnexpectedErrorDialog();

                }
            }

            @Override
            public Object invoke(Object obj) {
                onState((ChangePasswordUiState) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 observer = new TokenStateObserver();
        data.observe(viewLifecycleOwner, o -> ChangePasswordTokenValidationFragment.dispatch(observer, o));
    }

    private static final void dispatch(Function1 function, Object o) {
        function.invoke(o);
    }

    private final void showUnexpectedErrorDialog() {
        analytics.trackError("reset_new_password|modal|exception:[tech_diff");
        DialogLauncher.showMessageDialog(
            this.getParentFragmentManager(),
            resultKey,
            errorDialogId,
            "",
            getResources().getString(R.string.something_went_wrong),
            getResources().getString(R.string.ok)
        );
    }

    private final void showLinkExpiredDialog() {
        analytics.trackError("reset_new_password|modal|exception:[reset_password_link_expired");
        DialogLauncher.showMaterialTwoActionsDialog(
            this.getParentFragmentManager(),
            resultKey,
            expiredDialogId,
            "",
            getResources().getString(R.string.this_password_link_expired),
            getResources().getString(R.string.try_forgot_password_again),
            getResources().getString(R.string.return_to_sign_in)
        );
    }

    /**
     * The animator is stored before playing, so a token result that arrives later can cancel it.
     */
    private final void startLoader() {
        IntroAnimator loader = new IntroAnimator(
            binding.animationView,
            () -> onAnimationComplete()
        );
        this.loader = loader;
        loader.playIntro();
    }
}
