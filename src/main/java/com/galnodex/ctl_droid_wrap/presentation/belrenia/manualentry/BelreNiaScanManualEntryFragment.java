/*
 * Manual serial entry screen: the user types a modem serial, the submit button turns on at 12
 * characters, and a tap posts an event to the ViewModel's LiveData, whose observer validates,
 * saves and moves on. Invalid submits show an error dialog and are counted; the tenth shows a
 * failure dialog offering call, chat or return to start, and its choice comes back through the
 * parent fragment manager's result listener. Back and the help link both go to the camera scanner.
 * onViewCreated calls setupScreen, which needs metrics and the ViewModel set in onAttach and
 * onCreate.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry;

import app.databinding.BelreNiaScanManualEntryBinding;

import app.util.DialogLauncher;
import app.util.Event;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.preferences.PreferenceStore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.Navigate;

import com.jakewharton.rxbinding4.widget.RxTextView;

public class BelreNiaScanManualEntryFragment extends BelreNiaScanManualEntryBaseFragment<BelreNiaScanManualEntryViewModel> {

    /**
     * Injected during super.onAttach; null before that.
     */
    AnalyticsTracker metrics;

    BelreNiaScanManualEntryBinding binding;
    private ScreenController host;
    NavController navController;
    private BelreNiaScanManualEntryViewModel viewModel;

    /**
     * Lives in the fragment, not the ViewModel, so it starts again at 0 when the fragment is
     * recreated.
     */
    private int invalidAttempts = 0;
    /**
     * Default used when there are no arguments; forwarded to the interstitial screen.
     */
    private String firmwareUpgradeCheck = "yes";
    /**
     * Last Event processed, compared by identity to skip the same value when it is delivered
     * again.
     */
    private Event handledEvent;

    private void setupScreen() {
        metrics.trackPage(getTrackingPrefix() + "|self_install|serial_number|manual_entry_form");
        // Set before the listeners are bound, since their handlers navigate.
        navController = NavHostFragment.findNavController(this);

        if (getArguments() != null) {
            // If arguments exist but lack this key, getString returns null and replaces the
            // default.
            firmwareUpgradeCheck = getArguments().getString("firmwareUpgradeCheck");
        }

        bindListeners();
        registerDialogListener();
    }

    private void bindListeners() {
        binding.helpView.setOnClickListener(v -> onTryCameraAgain(v));
        binding.serialLayout.setEndIconOnClickListener(v -> onInfoClick(v));
        binding.submitButton.setOnClickListener(v -> onScanClick(v));
        // RxTextView emits the current text on subscribe, so the button state is set at once and
        // again on every edit.
        RxTextView.textChanges(binding.serialInput).subscribe(value -> updateInputState(value));
        // Observed with the view lifecycle as owner, so the observer is removed with the view; the
        // Event handled flag is meant to keep a redelivered value from submitting again.
        viewModel.getNavigateEvents().observe(getViewLifecycleOwner(), event -> onSubmitResult(event));
    }

    private void onTryCameraAgain(@NonNull View v) {
        metrics.trackAction(getTrackingPrefix() + "|self_install|serial_number|manual_entry_form", getTrackingPrefix() + "|self_install|serial_number|manual_entry_form|link|try_using_camera_again");
        navigateToScanner();
    }

    private void onInfoClick(@NonNull View v) {
        // Shown with identifier 8, which has no branch of its own in onDialogResult.
        showInfoDialog("", getResources().getString(R.string.scan_manual_entry_info_alert_text), getResources().getString(R.string.ok));
    }

    private void onScanClick(@NonNull View v) {
        // The input is not read here; validation happens in onSubmitResult when the observer
        // receives this event.
        Navigate navigate = new Navigate();
        navigate.navigateToScan = true;
        viewModel.getNavigateEvents().setValue(new Event<>(navigate));
    }

    //^^ Click Listeners ^^

    private void updateInputState(@NonNull CharSequence value) {
        // Both checks strip colons and trim first, e.g. "AB:CD:EF:12:34:56" has 12 characters,
        // giving alpha 1.0 and an enabled button, while "AB:CD:EF" has 6, giving 0.40 and a
        // disabled one.
        binding.submitButton.setAlpha(viewModel.getInputAlpha(String.valueOf(value)));
        binding.submitButton.setEnabled(viewModel.isInputComplete(String.valueOf(value)));
    }

    // ^ View Methods ^

    private void onSubmitResult(Event event) {
        // Skips an event the Event reports as handled, or one this fragment already processed,
        // such as the latest value LiveData hands to the observer registered for a new view.
        if (event.isHandled() || event == handledEvent) {
            return;
        }
        handledEvent = event;

        metrics.trackAction(getTrackingPrefix() + "|self_install|serial_number|manual_entry_form", getTrackingPrefix() + "|self_install|serial_number|manual_entry_form|button|next");
        Editable editable = binding.serialInput.getText();
        String serialNumber = (editable != null) ? editable.toString() : "";
        // Normalises before validation, e.g. " ab:cd:ef:12:34:56 " becomes "ABCDEF123456".
        serialNumber = serialNumber.replace(":", "").trim().toUpperCase();

        if (viewModel.isValidSerial(serialNumber)) {
            // Stored under the MODEM_SCAN key before navigating away.
            viewModel.saveModemSerial(PreferenceStore.PreferenceKey.MODEM_SCAN, serialNumber);
            navigateToInterstitial();
        } else {
            // Attempts 1 to 9 take the else branch and raise the counter to 9; attempt 10 finds 9
            // and shows the failure dialog with identifier 9 without incrementing, so every later
            // invalid submit shows it again.
            if (invalidAttempts == 9) {
                metrics.trackPage(getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries");
                showFailedDialog(9, getResources().getString(R.string.failed_barcode_title), getResources().getString(R.string.failed_barcode_text),
                        "", getResources().getString(R.string.return_to_start), "scanErrorDialogAfterTenWrongAttempts", "");
                return;
            } else {
                metrics.trackPage(getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid");
                showInvalidBarcodeDialog(6, getResources().getString(R.string.invalid_barcode_error_title),
                        getResources().getString(R.string.invalid_barcode_error_text), getResources().getString(R.string.ok), true);
                invalidAttempts += 1;
            }
        }
    }

    private void onDialogResult(@NonNull String key, @NonNull Bundle bundle) {
        if (key.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {
            int identifier = bundle.getInt("bundle_identifier_key");
            int action = bundle.getInt("bundle_action_key");

            // Switches on action first, so actions 4 and 5 are handled whichever dialog identifier
            // sent them; other actions only matter from the failure dialog.
            switch (action) {
                case 4:
                    metrics.trackAction(getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries", getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|icon|call_us");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/chat.html"));
                    // Without a host, no page is opened.
                    if (host != null) {
                        host.shareContent(webIntent, getString(R.string.activity_not_found));
                    }

                    break;
                case 5:
                    metrics.trackAction(getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries", getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|icon|lets_chat");
                    String customerCare = viewModel.getSupportPhone();
                    // Without a stored support number, nothing happens.
                    if (!TextUtils.isEmpty(customerCare)) {
                        String phone = "tel:" + customerCare;
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                        // ACTION_DIAL opens a dialer holding the number through a chooser; it does
                        // not place the call.
                        startActivity(Intent.createChooser(dialIntent, "Call Us"));
                    }

                    break;
                default:
                    // Identifier 9 is the failure dialog from onSubmitResult; a missing action key
                    // also reads as 0 and matches here.
                    if (identifier == 9 && action == 0) {
                        metrics.trackAction(getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries", getTrackingPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|link|return_to_start");
                        navigateToIntro();
                    }
                    break;
            }
        }
    }

    private void navigateToInterstitial() {
        Bundle bundle = new Bundle();
        // Arguments for the interstitial screen: the forwarded firmware value, manualEntry true
        // and modemModelCheckError false.
        bundle.putString("firmwareUpgradeCheck", firmwareUpgradeCheck);
        bundle.putBoolean("manualEntry", true);
        bundle.putBoolean("modemModelCheckError", false);
        // host is null when the attaching context is not a ScreenController, and then nothing
        // navigates.
        if (host == null) { return; }
        // canNavigate gets the current destination plus source and target nodes found in its
        // parent graph.
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaInterstitial1Fragment))) {
            navController.navigate(R.id.action_BelreNiaScanManualEntryFragment_to_BelreNiaInterstitial1Fragment, bundle);
        }
    }

    private void navigateToScanner() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("shouldDisplayQrCodeContent", true);
        bundle.putBoolean("app_permission_settings", true);
        if (host == null) { return; }
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment))) {
            navController.navigate(R.id.action_BelreNiaScanManualEntryFragment_to_BelreNiaScanFragment, bundle);
        }
    }

    private void navigateToIntro() {
        if (host == null) { return; }
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment))) {
            // A global action reaches the intro screen from this destination.
            navController.navigate(R.id.action_global_belreNiaIntro);
        }
    }

    private void registerDialogListener() {
        // Replaces any earlier listener for this key on the parent manager; results arrive while
        // this fragment is at least started.
        getParentFragmentManager().setFragmentResultListener("MATERIAL_PROMPT_DIALOG_KEY", this, (key, bundle) -> onDialogResult(key, bundle));
    }

    public String getTrackingPrefix() {
        return viewModel.getTrackingPrefix();
    }

    public void showInvalidBarcodeDialog(int identifier, String title, String message, String subtitle, boolean isInvalidBarCode) {
        // When isInvalidBarCode is true the given button text is used; otherwise the cancel string
        // replaces it.
        DialogLauncher.showBelreNiaOneButtonDialog(getParentFragmentManager(), identifier, title, message, (!isInvalidBarCode) ? getResources().getString(R.string.cancel) : subtitle);
    }

    public void showFailedDialog(int identifier, String title, String message, String subTitle, String primaryText, String starInstallFailSerialNumError, String phoneNum) {
        try {
            // An exception thrown while showing the dialog is caught and ignored, leaving no
            // dialog on screen.
            DialogLauncher.showBelreNiaCallChatDialog(getParentFragmentManager(), identifier, title, message, primaryText, "",
                  subTitle, true, false, R.style.MaterialAlertDialog_Rounded);
        } catch (Exception e) {

        }
    }

    public void showInfoDialog(String dialogTitle, String dialogDescription, String dialogText) {
        // Always identifier 8, so onDialogResult does not tell its result apart by identifier.
        DialogLauncher.showBelreNiaOneButtonDialog(getParentFragmentManager(), 8, dialogTitle, dialogDescription,
              dialogText);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A context that is not a ScreenController throws ClassCastException here; it is
            // caught and host stays null.
            this.host = (ScreenController) context;
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's factory supplies the session and text helper to the constructor.
        viewModel = new ViewModelProvider(this).get(BelreNiaScanManualEntryViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BelreNiaScanManualEntryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back goes to the scanner screen instead of popping the back stack; tied to the view
        // lifecycle, so it is dropped with the view.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToScanner();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        setupScreen();
    }
}
