/*
 * Welcome screen shown before sign-in. It offers sign-in, enrollment, modem install and privacy
 * links, and each tap is tracked and then navigated or opened through the host. When the view is
 * created, it fills an optional announcement card from the activity-scoped PreLoginViewModel and
 * picks a heading and possibly a dialog from a pending bundle action. It then clears that action
 * so it shows once. Dialogs use the request key WelcomeFragment, and their results return to
 * onFragmentResult, which finishes the host or opens sign-in.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.welcome;

import app.databinding.WelcomeFragmentBinding;

import app.util.DialogLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import app.base.ScreenController;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel;

import javax.inject.Inject;

public class WelcomeFragment extends HiltBaseFragment<PreLoginViewModel> {

    private PreLoginViewModel viewModel;
    private WelcomeFragmentBinding binding;
    private NavController navController;
    private ScreenController hostCallbacks;

    @Inject
    AnalyticsTracker analytics;

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs injection, so analytics is set before any later callback uses it.
        super.onAttach(context);
        try {
            // If the host is not a ScreenController, hostCallbacks stays null, and the privacy,
            // announcement, session and result paths skip their host calls.
            hostCallbacks = (ScreenController) context;
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this view model and its stored values are shared with any
        // other fragment of the same activity that asks for PreLoginViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(PreLoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WelcomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed releases the old view tree. The binding
        // must not be used again until onCreateView runs.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);

        analytics.trackPage("myctl|preauth|welcome");

        bindClickListeners();
        // Content is rebuilt every time the view is created. The result listener is tied to this
        // fragment's lifecycle, so results arrive only while it is started.
        updateContent();
        registerResultListener();
    }

    private void onSignInClick(View v) {
        analytics.trackAction(
                "myctl|preauth|welcome",
                "myctl|preauth|welcome|link|sign_in"
        );
        navController.navigate(R.id.AuthFragment);
    }

    private void onEnrollClick(View v) {
        analytics.trackAction(
                "myctl|preauth|welcome",
                "myctl|preauth|welcome|link|enroll"
        );
        navController.navigate(R.id.action_to_enrollmentGraph);
    }

    private void onBelreNiaClick(View v) {
        analytics.trackAction(
                "myctl|preauth|welcome",
                "myctl|preauth|welcome|link|install_your_new_modem"
        );
        navController.navigate(R.id.action_to_belreNiaGraph);
    }

    private void onPrivacyClick(View v) {
        analytics.trackAction(
                "myctl|preauth|welcome",
                "myctl|preauth|welcome|link|privacy_terms"
        );
        if (hostCallbacks != null) {
            hostCallbacks.shareContent(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.isp.example/aboutus/legal/privacy-policy.html")
                    ),
                    getString(R.string.your_device_needs_web_browser)
            );
        }
    }

    private void onPsaMessageClick(View v) {
        // Builds the tracking suffix from the stored title: " Learn More " is lower-cased,
        // trimmed, and each space replaced, giving "learn_more".
        final var psaAction =
                viewModel
                        .getStoredUsername()
                        .toLowerCase()
                        .trim()
                        .replaceAll(" ", "_");

        analytics.trackAction(
                "myctl|preauth|welcome",
                "myctl|preauth|welcome:psa_message|link|" + psaAction
        );

        // The link target is the stored locale string parsed as a URI. The intent is sent only
        // when a host is present.
        final var shareIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(viewModel.getStoredLocale())
        );
        if (hostCallbacks != null) {
            hostCallbacks.shareContent(
                    shareIntent,
                    getString(R.string.your_device_needs_web_browser)
            );
        }
    }

    private void onFragmentResult(String key, Bundle result) {
        // Both keys default to 0 when missing. A bundle with no identifier matches no case, so
        // nothing happens.
        final var identifier = result.getInt("identifier-key");
        final var action = result.getInt("action-type", 0);

        switch (identifier) {
            case 1: // Signed out
                // Proceeds only on action 1002. It then clears the bundle action and, when
                // biometrics are enabled and a host exists, finishes the host before clearing the
                // biometric store.
                if (action != 1002) return;

                viewModel.setBundleAction("");

                if (viewModel != null && hostCallbacks != null &&
                        viewModel.isBiometricEnabled()) {
                    hostCallbacks.onFinish();
                    viewModel.clearBiometricStore();
                }
                break;
            // Opens sign-in only on action 1002. The session-expired dialog uses identifier 2,
            // which has no case here, so its result is ignored.
            case 3: // Username updated
                if (action == 1002) {
                    navController.navigate(R.id.AuthFragment);
                }
                break;
        }
    }

    private void registerResultListener() {
        // This request key must equal the one the dialog methods below pass, or their results
        // never reach onFragmentResult.
        getParentFragmentManager().setFragmentResultListener(
                "WelcomeFragment",
                this,
                this::onFragmentResult
        );
    }

    private void setVersionText() {
        try {
            // The text is the version resource followed directly by the fixed version string. Any
            // exception is printed and the text left unchanged.
            String version = "5.1.9";
            binding.textTenth.setText(
                    getResources().getString(R.string.version) + version
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The announcement card appears only with a pending update and a non-empty stored device id.
     * The region and locale lines are added only when non-empty, and the link title falls back to
     * the learn_more string when the stored username is empty.
     */
    private void updateContent() {
        // Update UI based on pending updates or bundle actions
        if (viewModel.hasPendingUpdate() && !viewModel.getStoredDeviceId().isEmpty()) {
            analytics.trackPage("myctl|preauth|welcome:psa_message");
            binding.cardView.setVisibility(View.VISIBLE);
            binding.textFourth.setText(viewModel.getStoredDeviceId());

            if (!viewModel.getStoredRegion().isEmpty()) {
                binding.textFifth.setVisibility(View.VISIBLE);
                binding.textFifth.setText(viewModel.getStoredRegion());
            }

            if (!viewModel.getStoredLocale().isEmpty()) {
                binding.textThird.setVisibility(View.VISIBLE);
                final var title =
                        viewModel.getStoredUsername().isEmpty()
                                ? getResources().getString(R.string.learn_more)
                                : viewModel.getStoredUsername();
                binding.textThird.setText(title);
            }
        }

        // A null bundle action counts as empty and takes the default heading. For example,
        // bundle_action_signout sets the sign-in texts and opens the dialog with identifier 1.
        final var bundleAction = viewModel.getBundleAction() != null ? viewModel.getBundleAction() : "";
        switch (bundleAction) {
            case "bundle_action_session_expiry":
                binding.textSeventh.setText(getResources().getString(R.string.try_sign_in_again));
                binding.textEighth.setText(getResources().getString(R.string.sign_in_again_to_view_your_account));

                // On session expiry the host's retry is used. The expired dialog appears only when
                // no host is attached.
                if (hostCallbacks != null) {
                    hostCallbacks.retry();
                } else {
                    showSessionExpiredDialog();
                }
                break;

            case "bundle_action_username_update":
                binding.textSeventh.setText(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.sign_in));
                binding.textEighth.setText(getResources().getString(R.string.you_are_signed_out_signIn_again));
                showUsernameUpdateDialog();
                break;

            case "bundle_action_signout":
                binding.textSeventh.setText(getResources().getString(R.string.sign_in));
                binding.textEighth.setText(getResources().getString(R.string.you_are_signed_out_signIn_again));
                showSignedOutDialog();
                break;

            default:
                binding.textEighth.setText(getResources().getString(R.string.what_would_you_like_to_do));
                break;
        }

        // Clearing the action means a later view recreation falls into the default branch instead
        // of repeating the message or dialog.
        viewModel.setBundleAction("");
        setVersionText();
    }

    public void bindClickListeners() {
        binding.textSeventh.setOnClickListener(this::onSignInClick);
        binding.layoutSecond.setOnClickListener(this::onEnrollClick);
        binding.layoutThird.setOnClickListener(this::onBelreNiaClick);
        binding.textSixth.setOnClickListener(this::onPrivacyClick);
        binding.textThird.setOnClickListener(this::onPsaMessageClick);
    }

    /**
     * These three dialogs use identifiers 2, 1 and 3. Identifiers 1 and 3 match cases in
     * onFragmentResult; 2 has none.
     */
    public void showSessionExpiredDialog() {
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(),
                "WelcomeFragment",
                2,
                getResources().getString(R.string.your_session_has_expired),
                getResources().getString(R.string.sign_in_again_to_view_your_account),
                getResources().getString(R.string.ok)
        );
    }

    public void showSignedOutDialog() {
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(),
                "WelcomeFragment",
                1,
                getResources().getString(R.string.signed_out),
                getResources().getString(R.string.thank_you_for_using_app),
                getResources().getString(R.string.ok)
        );
    }

    public void showUsernameUpdateDialog() {
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(),
                "WelcomeFragment",
                3,
                getResources().getString(R.string.signed_out),
                getResources().getString(R.string.username_update_confirmation_message),
                getResources().getString(R.string.ok)
        );
    }
}
