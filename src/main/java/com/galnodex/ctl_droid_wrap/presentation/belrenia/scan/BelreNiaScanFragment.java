/*
 * Drives the camera step of a modem self-install flow. A continuous barcode view decodes codes,
 * and the callback debounces them, turns QR payloads into a serial through the view model, and
 * validates the result. A valid serial is recorded and the screen moves on to the interstitial
 * screen; an invalid one gets an error dialog. Camera permission is requested through an injected
 * launcher created in onAttach, and denials lead to manual entry or an open-settings dialog.
 * Dialog buttons return as fragment results on two request keys, handled by onSyntaxErrorResult
 * and onPromptDialogResult, which log analytics and navigate. Most routes first pass the host
 * ScreenController's canNavigate check and are skipped when no host was attached.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;

import app.databinding.FragmentBelreNiaScanBinding;

import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.TextBuilder;

import app.base.ScreenController;

import app.preferences.PreferenceStore;

import analytics.AnalyticsTracker;

import androidx.navigation.NavController;

import permission.PermissionLauncher;
import permission.PermissionRequester;
import permission.PermissionResult;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.Locale;

import javax.inject.Inject;

public class BelreNiaScanFragment extends HiltBaseFragment<BelreNiaScanViewModel> {

    /**
     * Evaluates to "BelreNiaScanFragment", the same request key registerScanResultListener listens
     * on, so results from the invalid-code dialog reach onSyntaxErrorResult; renaming the class
     * would break that link.
     */
    private static final String FRAGMENT_KEY = BelreNiaScanFragment.class.getSimpleName();
    private static final TextBuilder logger = new TextBuilder(BelreNiaScanFragment.class.getSimpleName());

    FragmentBelreNiaScanBinding binding;
    NavController navController;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    PermissionRequester permissionLauncherFactory;

    private PermissionLauncher permissionRequester;
    private ScreenController host;
    /**
     * Counts invalid scans for this fragment instance. It stops rising at 9 and is not reset here,
     * so after nine invalid scans every later processed scan shows the max-tries dialog.
     */
    private int failedAttempts = 0;
    private CompoundBarcodeView barcodeView;
    /**
     * True shows the QR-code texts. It is set to false when navigateToScanAgain reopens this
     * screen in barcode mode.
     */
    private boolean shouldDisplayQrCodeContent = true;
    /**
     * Read from the arguments. When true, onViewCreated requests camera permission
     * unconditionally, and a Denied result goes down the open-settings dialog path in
     * onPermissionResult.
     */
    private boolean appPermissionSettings = false;
    /**
     * Set when the user chooses to open system settings from dialog 103. onResume consumes it and
     * launches the camera request once on return.
     */
    private boolean awaitingCameraPermission;
    /**
     * Defaults to "yes" unless the app config supplies a value in onViewCreated. It is forwarded
     * to the manual entry and interstitial screens.
     */
    private String firmwareUpgradeCheck = "yes";

    /**
     * Called by the barcode view for each decode while it runs, so the same code can arrive many
     * times per second. Hence the debounce and the pauses below.
     */
    BarcodeCallback barcodeCallback = new BarcodeCallback() {
        // Starts at 0, so the first non-empty scan always passes the debounce. Each processed scan
        // moves it forward, opening a window of debounceMillis.
        private long lastScanTime = 0L;
        private final long debounceMillis = 3000L;

        public void barcodeResult(BarcodeResult result) {
            String barcodeType = "";
            if (result.getBarcodeFormat() != null) {
                barcodeType = result.getBarcodeFormat().toString();
            }

            // An empty decode is dropped before the debounce, so it neither counts as a failure
            // nor moves lastScanTime.
            if (!TextUtils.isEmpty(result.getText())) {
                String barcodeValue = result.getText().trim();
                logger.withText(barcodeValue);
                // Example: a scan processed at t blocks scans at t+2500 ms, and the next one is
                // handled at t+3000 ms or later.
                long currentTime = System.currentTimeMillis();
                // Only process the scan if enough time has passed since the last one
                if (currentTime - lastScanTime < debounceMillis) {
                    return;
                }
                // With nine invalid scans counted, the next processed scan shows max-tries dialog
                // id 9 instead of being validated.
                if (failedAttempts == 9) {
                    analytics.trackPage(getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries");
                    showErrorDialog(9, getResources().getString(R.string.failed_barcode_title), getResources().getString(R.string.failed_barcode_text), "",
                            getResources().getString(R.string.return_to_the_start), "scanErrorDialogAfterTenWrongAttempts", getClass().getSimpleName());
                    // The scanner is not paused on this path, so this timestamp is what keeps the
                    // dialog from reopening on every decode for the next 3 s.
                    lastScanTime = System.currentTimeMillis();
                    return;
                } else {
                    // For a QR code, parseQrCodeSerial returns "" when the payload has fewer than
                    // six ';' segments. The empty value then fails isValidSerialNumber and counts
                    // as an invalid scan.
                    if (barcodeType != null && barcodeType.equalsIgnoreCase("QR_CODE")) {
                        barcodeValue = viewModel.parseQrCodeSerial(barcodeValue);
                    }
                    if (viewModel.isValidSerialNumber(barcodeValue)) {
                        // Pausing stops further decodes from firing while the screen navigates
                        // away.
                        barcodeView.pause();
                        if (!TextUtils.isEmpty(barcodeValue)) {
                            barcodeValue = barcodeValue.toUpperCase();
                        }
                        viewModel.recordScan(PreferenceStore.PreferenceKey.MODEM_SCAN, barcodeValue);
                        // The verified flag is true only when the store's serial is non-empty and
                        // equals the scanned value ignoring case. For example, a stored
                        // "abc123def456" and a scanned "ABC123DEF456" give true.
                        viewModel.saveQrCodeSerialVerified(!(TextUtils.isEmpty(viewModel.getScannedCode()) || TextUtils.isEmpty(barcodeValue) || !viewModel.getScannedCode().equalsIgnoreCase(barcodeValue.toUpperCase())));
                        navigateToInterstitial();
                        lastScanTime = System.currentTimeMillis();
                    } else {
                        // On an invalid scan the scanner stays paused until the user picks "Try
                        // again" in dialog 102, which onSyntaxErrorResult handles as action 1001.
                        failedAttempts++;
                        lastScanTime = System.currentTimeMillis();
                        barcodeView.pause();
                        analytics.trackPage(getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid");
                        showInvalidBarcodeDialog(getResources().getString(R.string.invalid_barcode_error_title), getResources().getString(R.string.looks_like_you_are_scanning_something));
                    }
                }
            }
        }
    };

    /**
     * super.onAttach runs HiltBaseFragment's injection, which fills permissionLauncherFactory.
     * createPermissionLauncher must therefore run after it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not a ScreenController, the cast exception is swallowed and host stays
        // null. The navigate helpers that check host then return without navigating.
        try {
            host = (ScreenController) context;
        } catch (Exception e) {

        }
        permissionRequester = createPermissionLauncher();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) picks up the factory from getDefaultViewModelProviderFactory,
        // which HiltBaseFragment overrides with Hilt's fragment factory.
        this.viewModel = new ViewModelProvider(this).get(BelreNiaScanViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentBelreNiaScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (barcodeView != null) {
            barcodeView.resume();
        }
        // Fires after the user returns from system settings opened by dialog 103, asking for the
        // camera once more.
        if (awaitingCameraPermission) {
            awaitingCameraPermission = false;
            permissionRequester.launch(CAMERA);
        }
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(BelreNiaScanFragment.this);

        // Both values keep their field defaults (true and false) when no arguments were passed.
        if (getArguments() != null) {
            shouldDisplayQrCodeContent = getArguments().getBoolean("shouldDisplayQrCodeContent", true);
            appPermissionSettings = getArguments().getBoolean("app_permission_settings", false);
        }
//        navigation flag check
        if (viewModel.getAppUtil() != null && viewModel.getAppUtil().getBelreNia() != null && viewModel.getAppUtil().getBelreNia().getFirmwareUpgradeCheck() != null) {
            firmwareUpgradeCheck = viewModel.getAppUtil().getBelreNia().getFirmwareUpgradeCheck();
        }

        // Outside the settings path, when the store's scan flag is set (onPermissionResult sets it
        // after a denial), no prompt is shown. Without camera permission the user goes straight to
        // manual entry; with it, nothing is launched. In every other case the permission request
        // is launched.
        if (!appPermissionSettings && viewModel.isFlowActive()) {
            if (!AppUtils.hasPermission(requireContext(), CAMERA)) {
                navigateToManualEntryWithPopup();
            }
        } else {
            permissionRequester.launch(CAMERA);
        }
        analytics.trackPage(getAnalyticsPrefix() + "|self_install|scan_code|scanner");
        // Setup runs even when manual entry navigation was just started above.
        setupBarcodeView();
        setupListeners();
    }

    /**
     * Sends the firmwareUpgradeCheck value to manual entry through the popup action.
     */
    private void navigateToManualEntryWithPopup() {
        Bundle arguments = new Bundle();
        arguments.putString("firmwareUpgradeCheck", firmwareUpgradeCheck);
        if (null == host) return;
        // canNavigate receives the current destination plus this screen's node and the target
        // node, both looked up in the current destination's parent graph. Navigation happens only
        // when it approves.
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment))) {
            navController.navigate(R.id.action_BelreNiaScanFragment_to_BelreNiaScanManualEntryFragmentWithPopup, arguments);
        }
    }

    private void navigateToHelpOne() {
        if (null == host) return;
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaHelpOneFragment))) {
            navController.navigate(R.id.action_BelreNiaScanFragment_to_BelreNiaHelpOneFragment);
        }
    }

    private void updateScanTexts() {
        // QR mode shows the "What is a QR code?" title link. Barcode mode hides it and switches
        // the three instruction texts.
        if (shouldDisplayQrCodeContent) {
            binding.instructionText3.setText(getResources().getString(R.string.scan_qr_code));
            binding.instructionText2.setText(getResources().getString(R.string.find_the_qr_code_on_your_modem));
            binding.instructionText1.setText(getResources().getString(R.string.i_dont_have_qr_code));
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.instructionText3.setText(getResources().getString(R.string.scan_bar_code));
            binding.instructionText2.setText(getResources().getString(R.string.scan_code_screen_text));
            binding.instructionText1.setText(getResources().getString(R.string.scanning_is_not_working));
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Displays a dialog explaining what a QR code is
     */
    private void showWhatIsQrCodeDialog() {
        analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|scanner",
                getAnalyticsPrefix() + "|self_install|scan_code|scanner|popup|what_is_a_qr_code");
        analytics.trackPage(getAnalyticsPrefix() + "|self_install|scan_code|scanner|popup|qr_code");
        DialogLauncher.showBelreNiaQrCodeDialog(getParentFragmentManager(),
                100,
                getResources().getString(R.string.what_is_qr_code_title),
                getResources().getString(R.string.what_is_qr_code_message_content),
                getString(R.string.got_it), true);
    }

    /**
     * Initializes and configures the barcode scanner view with the appropriate callbacks
     * and UI text, then registers the dialog result listeners.
     */
    private void setupBarcodeView() {
        barcodeView = binding.barcodeView;
        // Continuous decoding keeps invoking barcodeCallback until pause() is called, which the
        // callback and onPause rely on.
        barcodeView.decodeContinuous(barcodeCallback);
        barcodeView.setStatusText("");
        // Clears any QR data stored earlier, so only a QR parsed from a new scan is kept.
        viewModel.saveQrCode(null);
        updateScanTexts();
        registerPromptListener();
        registerScanResultListener();
    }

    /**
     * Configures click listeners and back press handling.
     */
    private void setupListeners() {

        // Enabled from the start, so this screen intercepts back presses: with scan permissions
        // settled it opens help, otherwise it pops the back stack.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (hasScanPermissions()) {
                    navigateToHelpOne();
                } else {
                    navController.popBackStack();
                }
            }
        };
        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        //click listeners
        binding.instructionText1.setOnClickListener(v -> onScanLinkClicked(v));
        binding.titleText.setOnClickListener(v -> onWhatIsQrClicked(v));
    }

    /**
     * Handles click on "I don't have a QR code" or "Scanning is not working" text
     * Behavior depends on current scan mode
     */
    private void onScanLinkClicked(View v) {
        // In QR mode the link reopens this screen in barcode mode; in barcode mode it goes to
        // manual entry.
        if (shouldDisplayQrCodeContent) {
            // Currently showing QR code UI
            analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|scanner",
                    getAnalyticsPrefix() + "|self_install|scan_code|scanner|link|i_dont_have_qr_code");
            navigateToScanAgain();
        } else {
            // Currently showing bar code UI
            analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|scanner",
                    getAnalyticsPrefix() + "|self_install|scan_code|scanner|link|scanner_not_working");
            navigateToManualEntryWithPopup();
        }
    }

    /**
     * Handles click on the "What is a QR code?" text
     */
    private void onWhatIsQrClicked(View v) {
        showWhatIsQrCodeDialog();
    }

    private void onSyntaxErrorResult(String dialogKey, Bundle bundle) {
        // Get the identifier from the bundle to know which dialog triggered this result
        int i = bundle.getInt("identifier-key");
        // A missing action type reads as 0, which takes the help-page branch below.
        int type = bundle.getInt("action-type", 0);
        // 102 is the id passed by showInvalidBarcodeDialog; results from other ids are ignored.
        if (i == 102) {
            String currentAnalyticsPrefix = getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid";
            // 1001 resumes the scanner paused by the invalid scan. Any other action opens a help
            // page through host.shareContent, with an activity-not-found message, and only when
            // host is set.
            if (type == 1001) {
                analytics.trackAction(currentAnalyticsPrefix, getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|link|try_again");
                if (barcodeView != null) {
                    barcodeView.resume();
                }
            } else {
                analytics.trackAction(currentAnalyticsPrefix, getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|link|installing_modem_not_received_from_us");
                String url = "https://www.provider.example/home/help/internet/modems-and-routers/third-party-modem-support-and-settings/self-install-your-own-modem.html";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (null != host) {
                    host.shareContent(intent, this.getString(R.string.activity_not_found));
                }
            }
        }
    }

    private void onPromptDialogResult(String requestKey, Bundle bundle) {
        // Check if this result is from our prompt dialog
        if (requestKey.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {
            int id = bundle.getInt("bundle_identifier_key");
            int type = bundle.getInt("bundle_action_key");

            // Actions 5 and 4 are handled before the id dispatch, for any dialog id. Action 5
            // opens a dialer chooser with "tel:" plus the support number, skipped when the number
            // is empty. Action 4 opens a chat page through host.
            if (type == 5) {
                analytics.trackAction(getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries",
                        getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|icon|lets_chat");
                String supportNumberDigits = viewModel.getSupportPhoneNumber();
                if (!TextUtils.isEmpty(supportNumberDigits)) {
                    final String phoneNumber = "tel:" + supportNumberDigits;
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber)), "Call Us"));
                }
            } else if (type == 4) {
                analytics.trackAction(getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries",
                        getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|icon|call_us");
                String url = "https://www.provider.example/home/help/chat.html";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (null != host) {
                    host.shareContent(intent, this.getString(R.string.activity_not_found));
                }
            }
            // Only three cases reach navigateToIntro at the end: id 9 with action 0, id 101 with a
            // non-zero action, and id 103 with action 1. Example: id 9 with action 5 dials support
            // and then returns at the next check.
            if (id == 9) {
                if (type != 0) {
                    return;
                }
                analytics.trackAction(getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries",
                        getAnalyticsPrefix() + "|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|link|return_to_start");
            } else if (id == 100) {
                if (type != 0) {
                    return;
                }
                analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|scanner|popup|qr_code",
                        getAnalyticsPrefix() + "|self_install|scan_code|scanner|popup|qr_code|link|got_it");
                // Ends here, so this dialog never triggers navigation.
                return;
            } else if (id == 101) {
                if (type == 0) {
                    return;
                }
            } else if (id == 103) {
                // Clearing the flag lets a later denial in onPermissionResult show the settings
                // dialog again.
                viewModel.setSettingsDialogShown(false);
                if (type == 0) {
                    // Action 0 opens app settings. The awaiting flag makes onResume re-request the
                    // camera when the user comes back.
                    awaitingCameraPermission = true;
                    analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera",
                            getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera|user_response|button|continue");
                    // openSettings
                    startActivity(AppUtils.createAppSettingsIntent(requireContext()));
                    return;
                } else if (type == 1) {
                    analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera",
                            getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera|user_response|button|stop_installation");
                } else {
                    // Any other action closes the dialog and goes to manual entry instead of the
                    // intro.
                    analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera",
                            getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera|user_response|button|close");
                    navigateToManualEntryWithPopup();
                    return;
                }
            } else if (id == 104) {
                navigateToManualEntry();
                return;
            } else {
                return;
            }
            navigateToIntro();
        }
    }

    private void navigateToScanAgain() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("shouldDisplayQrCodeContent", false);
        // Navigates to this same screen without the canNavigate check; the false argument makes
        // the new instance show barcode texts.
        navController.navigate(R.id.action_BelreNiaScanFragment_self,
                arguments);
    }

    private void navigateToInterstitial() {
        Bundle arguments = new Bundle();
        arguments.putString("firmwareUpgradeCheck", firmwareUpgradeCheck);
        // Both flags are false because the serial came from the camera, not manual entry.
        arguments.putBoolean("manualEntry", false);
        arguments.putBoolean("modemModelCheckError", false);
        if (null == host) return;
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaInterstitial1Fragment))) {
            navController.navigate(R.id.action_BelreNiaScanFragment_to_BelreNiaInterstitial1Fragment,
                    arguments);
        }
    }

    private void navigateToManualEntry() {
        Bundle arguments = new Bundle();
        arguments.putString("firmwareUpgradeCheck", firmwareUpgradeCheck);
        if (null == host) return;
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment))) {
            navController.navigate(R.id.action_BelreNiaScanFragment_to_BelreNiaScanManualEntryFragment,
                    arguments);
        }
    }

    private void navigateToIntro() {
        if (null == host) return;
        if (host.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment))) {
            // Uses a global action, so it works from this screen's destination as long as
            // canNavigate allows it.
            navController.navigate(R.id.action_global_belreNiaIntro);
        }
    }

    private void registerScanResultListener() {
        // The literal key equals FRAGMENT_KEY, which showInvalidBarcodeDialog sends as its
        // listener location.
        getParentFragmentManager().setFragmentResultListener("BelreNiaScanFragment", this, (requestKey, bundle) -> onSyntaxErrorResult(requestKey, bundle));
    }

    /**
     * Registers listener for prompt dialog results
     */
    //Starting a central listener for the prompt dialogs
    private void registerPromptListener() {
        // Listen for results from the material prompt dialog
        getParentFragmentManager().setFragmentResultListener("MATERIAL_PROMPT_DIALOG_KEY", this, (requestKey, bundle) -> {
            onPromptDialogResult(requestKey, bundle);

        });
    }

    /**
     * Creates the permission launcher for camera permissions
     */
    private PermissionLauncher createPermissionLauncher() {
        // The launcher is bound to this fragment; each result goes through onPermissionResult.
        return permissionLauncherFactory.createLauncher(this, permissionResult -> {
            onPermissionResult(permissionResult);
        });

    }

    private boolean hasScanPermissions() {
        // Returns true when camera and fine location are granted; or when both are permanently
        // denied and the scan flag is set; or when camera is granted and location is permanently
        // denied; or when location is granted, camera is permanently denied and the scan flag is
        // set. Back press uses this to choose help over popping the stack.
        if (AppUtils.hasPermission(requireContext(), CAMERA)
                && AppUtils.hasPermission(requireContext(), ACCESS_FINE_LOCATION)) {
            return true;
        } else if (AppUtils.isPermissionPermanentlyDenied(requireActivity(), CAMERA) && viewModel.isFlowActive()
                && AppUtils.isPermissionPermanentlyDenied(requireActivity(), ACCESS_FINE_LOCATION)) {
            return true;
        } else if (AppUtils.hasPermission(requireContext(), CAMERA) && AppUtils.isPermissionPermanentlyDenied(requireActivity(), ACCESS_FINE_LOCATION)) {
            return true;
        } else if (AppUtils.hasPermission(requireContext(), ACCESS_FINE_LOCATION)
                && AppUtils.isPermissionPermanentlyDenied(requireActivity(), CAMERA)
                && viewModel.isFlowActive()
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the result of permission requests
     */
    private void onPermissionResult(PermissionResult permissionResult) {
        if (permissionResult instanceof PermissionResult.Granted) {
            analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera",
                    getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera|user_response|button|allow");
            if (barcodeView != null) {
                barcodeView.resume();
            }
            // Clearing the scan flag means a later onViewCreated outside the settings path asks
            // for permission instead of skipping the prompt.
            viewModel.setScanningActive(false);
            viewModel.setCameraPermissionDenied(false);
        } else {
            analytics.trackPage(getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera");
        }
        // A Denied result on the settings path shows the open-settings dialog once, guarded by
        // isSettingsDialogShown. This happens only when the store already marks the camera as
        // permanently denied; otherwise the user goes to manual entry.
        if (appPermissionSettings && permissionResult instanceof PermissionResult.Denied) {
            analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera",
                    getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera|user_response|button|do_not_allow");
            if (!viewModel.isSettingsDialogShown()) {
                if (viewModel.isManualEntryAllowed()) {
                    showOpenSettingsDialog(getResources().getString(R.string.self_install_manual_entry_form_dialog_title), getResources().getString(R.string.self_install_manual_entry_form_dialog_description));
                } else {
                    navigateToManualEntryWithPopup();
                }
            }

            // Marks the permanent denial, so isManualEntryAllowed is true next time, and sets the
            // scan flag.
            viewModel.setCameraPermissionDenied(true);
            viewModel.setScanningActive(true);
        } else if (permissionResult instanceof PermissionResult.Rejected || permissionResult instanceof PermissionResult.Denied) {
            // User has denied permission
            viewModel.setScanningActive(true);
            // Handles Rejected, and Denied outside the settings path: it clears the
            // permanent-denial mark and then goes to manual entry.
            viewModel.setCameraPermissionDenied(false);
            analytics.trackAction(getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera",
                    getAnalyticsPrefix() + "|self_install|scan_code|permission_prompt|camera|user_response|button|do_not_allow");
            navigateToManualEntryWithPopup();
        }
    }

    /**
     * Every analytics name here starts with this: "myctl|postauth" when the store reports a login,
     * otherwise "myctl|preauth".
     */
    public String getAnalyticsPrefix() {
        return viewModel.getFlowPrefix();
    }

    /**
     * Shows a dialog asking the user to open the app settings to allow the camera permission
     */
    public void showOpenSettingsDialog(String title, String message) {
        // Stays true until the id 103 result clears it, blocking a second copy of this dialog from
        // onPermissionResult.
        viewModel.setSettingsDialogShown(true);
        analytics.trackPage(getAnalyticsPrefix() + "|self_install|scan_code|pre_permission_prompt|camera");
        // Shown under id 103, so its button results are handled by the id 103 branch of
        // onPromptDialogResult.
        DialogLauncher.showBelreNiaThreeButtonDialog(getParentFragmentManager(),
                103,
                title, message,
                getString(R.string.open_settings), getString(R.string.stop_installation_cap_sentence).
                        toUpperCase(Locale.ROOT), getString(R.string.close_camel));
    }

    /**
     * Shows an error dialog with the rounded style applied
     */
    public void showErrorDialog(int id, String title, String message, String positiveText, String negativeText, String custFrag, String fragName) {
        // Any exception from showing the dialog is swallowed, so the scan callback still updates
        // lastScanTime. The callback passes "" as positiveText.
        try {
            DialogLauncher.showBelreNiaCallChatDialog(getParentFragmentManager(), id, title, message, negativeText, "", positiveText, true, false, R.style.MaterialAlertDialog_Rounded);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a dialog telling the user the scanned code is invalid
     */
    public void showInvalidBarcodeDialog(String title, String message) {

        // The FRAGMENT_KEY location and id 102 route the button result to onSyntaxErrorResult,
        // where "Try again" resumes scanning.
        DialogLauncher.showMaterialTwoActionsDialog(
                getParentFragmentManager(),
                FRAGMENT_KEY, // Set the listener location
                102,
                title,
                message,
                "Try again",
                getResources().getString(R.string.installing_modem_you_didnt_recieve_from_us)
        );
    }

}
