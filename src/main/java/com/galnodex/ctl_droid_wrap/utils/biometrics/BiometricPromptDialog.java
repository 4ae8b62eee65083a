/*
 * A non-cancelable modal that asks the user to set up biometrics on the device or turn them on in
 * the app, in one of four layouts chosen by the DialogType passed to newInstance. newInstance
 * stores a request key, an index and the type name as arguments. onCreate reads them back,
 * onCreateView inflates the binding and clears the window background, and onViewCreated fills the
 * texts and click listeners for the type. Each button logs an analytics action and calls
 * sendResult, which posts the index and an action id to the parent fragment manager under the
 * request key, then dismisses. The analytics field has to be set through BiometricDialogHelper
 * before the view is created.
 */
package com.galnodex.ctl_droid_wrap.utils.biometrics;

import databinding.BiometricDialogBinding;

import analytics.AnalyticsTracker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;

public class BiometricPromptDialog extends BaseHiltFragment {

    /**
     * IDENTIFIER_KEY is used both in the arguments and in the result bundle. ACTION_TYPE is used
     * only in the result.
     */
    private static final String REQUEST_KEY = "request-key";
    private static final String IDENTIFIER_KEY = "identifier-key";
    private static final String DIALOG_TYPE = "dialog-type";
    private static final String ACTION_TYPE = "action-type";

    /**
     * Action ids the receiver gets under ACTION_TYPE. The settings layouts reuse the overview ids.
     * The remind-later ids come only from the overviews, since the settings layouts hide that
     * button.
     */
    private static final int ACTION_REMIND_ME_LATER_DEVICE = 1;
    private static final int ACTION_REMIND_ME_LATER = 2;
    private static final int ACTION_NO_THANKS_DEVICE = 3;
    private static final int ACTION_NO_THANKS = 4;
    private static final int ACTION_YES_GO_TO_DEVICE = 5;
    private static final int ACTION_YES_MAKE_SIGN_IN_EASY = 6;

    /**
     * Package-private so BiometricDialogHelper can set it. If it is still null when a layout is
     * shown, the first trackPage call throws a NullPointerException.
     */
    AnalyticsTracker analytics;

    private BiometricDialogBinding binding;

    private String requestKey;
    private int requestIdentifier;
    private DialogType dialogType;

    /**
     * NONE has no branch in onViewCreated, so a dialog of that type keeps its layout's default
     * texts and its buttons get no listeners.
     */
    public enum DialogType {
        NONE,
        BIOMETRICS_NOT_ENROLLED_DEVICE_OVERVIEW,
        BIOMETRICS_NOT_ENROLLED_APP_OVERVIEW,
        BIOMETRICS_NOT_ENROLLED_DEVICE_SETTINGS,
        BIOMETRICS_NOT_ENROLLED_APP_SETTINGS
    }

    private void onAppLevelYes(View v) {
        analytics.trackAction("post-auth|modal|enable_app_biometrics",
                "post-auth|modal|enable_app_biometrics|link|yes_make_sign_in_easy");
        sendResult(ACTION_YES_MAKE_SIGN_IN_EASY);
    }

    private void onAppLevelNo(View v) {
        analytics.trackAction("post-auth|modal|enable_app_biometrics",
                "post-auth|modal|enable_app_biometrics|link|no_thanks");
        sendResult(ACTION_NO_THANKS);
    }

    private void onAppLevelRemindLater(View v) {
        analytics.trackAction("post-auth|modal|enable_app_biometrics",
                "post-auth|modal|enable_app_biometrics|link|remind_me_later");
        sendResult(ACTION_REMIND_ME_LATER);
    }

    /**
     * These send the same tracking strings and action ids as the app overview handlers, so a
     * receiver cannot tell the two layouts apart from the action alone.
     */
    private void onAppSettingsYes(View v) {
        analytics.trackAction("post-auth|modal|enable_app_biometrics",
                "post-auth|modal|enable_app_biometrics|link|yes_make_sign_in_easy");
        sendResult(ACTION_YES_MAKE_SIGN_IN_EASY);
    }

    private void onAppSettingsNo(View v) {
        analytics.trackAction("post-auth|modal|enable_app_biometrics",
                "post-auth|modal|enable_app_biometrics|link|no_thanks");
        sendResult(ACTION_NO_THANKS);
    }

    private void onDeviceOverviewYes(View v) {
        analytics.trackAction("post-auth|modal|setup_device_biometrics",
                "post-auth|modal|setup_device_biometrics|link|yes_go_to_device_settings");
        sendResult(ACTION_YES_GO_TO_DEVICE);
    }

    private void onDeviceOverviewNo(View v) {
        analytics.trackAction("post-auth|modal|setup_device_biometrics",
                "post-auth|modal|setup_device_biometrics|link|no_thanks");
        sendResult(ACTION_NO_THANKS_DEVICE);
    }

    private void onDeviceOverviewRemindLater(View v) {
        analytics.trackAction("post-auth|modal|setup_device_biometrics",
                "post-auth|modal|setup_device_biometrics|link|remind_me_later");
        sendResult(ACTION_REMIND_ME_LATER_DEVICE);
    }

    /**
     * Same events and ids as the device overview handlers.
     */
    private void onDeviceSettingsYes(View v) {
        analytics.trackAction("post-auth|modal|setup_device_biometrics",
                "post-auth|modal|setup_device_biometrics|link|yes_go_to_device_settings");
        sendResult(ACTION_YES_GO_TO_DEVICE);
    }

    private void onDeviceSettingsNo(View v) {
        analytics.trackAction("post-auth|modal|setup_device_biometrics",
                "post-auth|modal|setup_device_biometrics|link|no_thanks");
        sendResult(ACTION_NO_THANKS_DEVICE);
    }

    /**
     * The type is stored by name and turned back into the enum with valueOf in onCreate. A null
     * type throws here when name() is called.
     */
    public static BiometricPromptDialog newInstance(final String requestKey, final int index, final DialogType type) {
        Bundle args = new Bundle();
        args.putString(REQUEST_KEY, requestKey);
        args.putInt(IDENTIFIER_KEY, index);
        args.putString(DIALOG_TYPE, type.name());

        BiometricPromptDialog dialog = new BiometricPromptDialog();
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Posts to the listener registered for requestKey on the parent fragment manager, then closes
     * the dialog. For example, newInstance with index 3 followed by device-overview "remind me
     * later" sends identifier 3 and action 1.
     */
    private void sendResult(final int actionId) {
        Bundle bundle = new Bundle();
        bundle.putInt(IDENTIFIER_KEY, requestIdentifier);
        bundle.putInt(ACTION_TYPE, actionId);
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
        dismiss();
    }

    /**
     * All three buttons are active in this layout.
     */
    private void showAppLevelOverview() {
        analytics.trackPage("post-auth|modal|enable_app_biometrics");

        binding.titleText.setText(requireActivity().getResources().getString(R.string.want_to_sign_in_without_entering_password));

        binding.messageText.setText(requireActivity().getResources().getString(R.string.app_level_biometrics_dialog_message));

        binding.positiveButton.setText(requireActivity().getResources().getString(R.string.yes_make_sign_in_easy));

        binding.positiveButton.setOnClickListener(this::onAppLevelYes);
        binding.negativeButton.setOnClickListener(this::onAppLevelNo);
        binding.remindLaterButton.setOnClickListener(this::onAppLevelRemindLater);
    }

    /**
     * Same texts as the app overview, but remind-later is hidden and gets no listener, so the user
     * can only answer yes or no.
     */
    private void showAppLevelSettings() {
        analytics.trackPage("post-auth|modal|enable_app_biometrics");

        binding.titleText.setText(requireActivity().getResources().getString(R.string.want_to_sign_in_without_entering_password));

        binding.messageText.setText(requireActivity().getResources().getString(R.string.app_level_biometrics_dialog_message));

        binding.positiveButton.setText(requireActivity().getResources().getString(R.string.yes_make_sign_in_easy));

        binding.remindLaterButton.setVisibility(View.GONE);

        binding.positiveButton.setOnClickListener(this::onAppSettingsYes);
        binding.negativeButton.setOnClickListener(this::onAppSettingsNo);
    }

    /**
     * Shares its page name with showDeviceSettings; the two differ in title and in the
     * remind-later button.
     */
    private void showDeviceOverview() {
        analytics.trackPage("post-auth|modal|setup_device_biometrics");

        binding.titleText.setText(requireActivity().getString(R.string.get_most_out_of_device));

        binding.messageText.setText(requireActivity().getResources().getString(R.string.device_level_biometrics_dialog_message));

        binding.positiveButton.setText(requireActivity().getResources().getString(R.string.device_settings));

        binding.positiveButton.setOnClickListener(this::onDeviceOverviewYes);
        binding.negativeButton.setOnClickListener(this::onDeviceOverviewNo);
        binding.remindLaterButton.setOnClickListener(this::onDeviceOverviewRemindLater);
    }

    private void showDeviceSettings() {
        analytics.trackPage("post-auth|modal|setup_device_biometrics");

        binding.titleText.setText(requireActivity().getResources().getString(R.string.good_news));

        // This message is a literal rather than a string resource, unlike the other layouts.
        binding.messageText.setText("Your device supports this nifty feature, but first you'll need to add your biometric information (ex. fingerprint or facial recognition) to your device.\n\nOnce you've added it to your device, you can return here to enable it. Then you won't have to remember your user name and password each time you use the Brightwave app!\n\nWould you like to set it up now?");

        binding.positiveButton.setText(requireActivity().getResources().getString(R.string.device_settings));

        binding.remindLaterButton.setVisibility(View.GONE);

        binding.positiveButton.setOnClickListener(this::onDeviceSettingsYes);
        binding.negativeButton.setOnClickListener(this::onDeviceSettingsNo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields stay null or 0, and the switch in onViewCreated then throws
        // on the null dialogType. The dialog has to be built with newInstance.
        Bundle bundle = getArguments();

        if (bundle != null) {
            requestKey = bundle.getString(REQUEST_KEY);
            requestIdentifier = bundle.getInt(IDENTIFIER_KEY);
            dialogType = DialogType.valueOf(bundle.getString(DIALOG_TYPE));
        }

        // Back presses and outside taps do not close the dialog. Only sendResult dismisses it,
        // after a result has been posted.
        setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        // attachToParent is false because the fragment attaches the returned root view itself.
        binding = BiometricDialogBinding.inflate(inflater, container, false);

        Dialog dialog = getDialog();
        // If getDialog returns a dialog without a window, the window is taken from requireDialog
        // instead.
        Window dialogWindow = (dialog.getWindow() != null
                ? dialog
                : requireDialog()).getWindow();

        // The window and navigation bar are made transparent so only the inflated layout draws on
        // screen.
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Picks the texts, analytics page and listeners. This must run after onCreate has set
        // dialogType and after the binding exists.
        switch (dialogType) {
            case BIOMETRICS_NOT_ENROLLED_DEVICE_OVERVIEW:
                showDeviceOverview();
                break;
            case BIOMETRICS_NOT_ENROLLED_DEVICE_SETTINGS:
                showDeviceSettings();
                break;
            case BIOMETRICS_NOT_ENROLLED_APP_OVERVIEW:
                showAppLevelOverview();
                break;
            case BIOMETRICS_NOT_ENROLLED_APP_SETTINGS:
                showAppLevelSettings();
                break;
        }
    }
}
