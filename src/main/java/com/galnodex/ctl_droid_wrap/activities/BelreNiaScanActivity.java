/*
 * Scans a modem's QR code or barcode with the camera, checks the decoded serial and moves the
 * self-install flow on. Intent extras choose QR or barcode mode and set the fixed-wireless flag.
 * initView wires the layout, starts continuous decoding and reads the firmware-check setting from
 * the app config. The lifecycle methods and checkCameraPermission resume or pause the preview
 * depending on camera permission, with a pre-prompt dialog shown before the system request. Each
 * decoded result passes through the callback's debounce, attempt limit and validation. It then
 * either stores the upper-cased serial and opens the screen goToNextScreen picks, or pauses
 * scanning and offers retry or manual entry.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.SelfHelpIntroScanBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.model.ScanResultData;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.List;

public class BelreNiaScanActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener, View.OnClickListener {

    private static final String TAG = BelreNiaScanActivity.class.getSimpleName();
    /**
     * Binding of activity layout
     */
    private SelfHelpIntroScanBinding binding;
    /**
     * Variable to store number of invalid scan attempts
     */
    private int invalidAttempts = 0;
    /**
     * Barcode view to get pass preview data for bar code
     */
    private CompoundBarcodeView barcodeView;
    /**
     * Shared Prefs instance
     */
    private SharedPreferences prefs;
    /**
     * Read from the launching intent's extras and passed on unchanged to the next screen or to
     * manual entry.
     */
    private boolean isFixedWireless;
    /**
     * Defaults to "yes" and is replaced in initView by the app config value when one is present.
     * Any other value (case ignored) makes goToNextScreen go through the timer interstitial,
     * unless the firmware timer has already started.
     */
    private String firmwareUpgradeCheck = "yes";

    /**
     * True selects QR mode: QR texts plus the what-is-QR link. The launching intent can set it
     * false for barcode mode, as openScanAgain does.
     */
    private boolean shouldDisplayQrCodeContent = true;
    /**
     * Callback for barcode scanning
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        // Starts at 0, so the first decode is never debounced. It is updated after every scan that
        // is handled: valid, invalid or max-tries.
        private long lastScanTime = 0;
        // Decodes that arrive less than 3000 ms after lastScanTime are dropped. For example, a
        // decode 2500 ms after an invalid scan is ignored.
        private long debounceInterval = 3000;

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Stays empty when the library reports no format; only "QR_CODE" changes the handling
            // below.
            String type = "";
            if (result.getBarcodeFormat() != null) {
                type = result.getBarcodeFormat().toString();
            }
            // Empty decodes are ignored entirely: they neither update the debounce time nor count
            // as an attempt.
            if (!TextUtils.isEmpty(result.getText())) {
                String text = result.getText().trim();
                long currentTimestamp = System.currentTimeMillis();

                if (currentTimestamp - lastScanTime < debounceInterval) {
                    return;
                }

                // invalidAttempts grows only in the invalid branch below. After nine invalid
                // scans, every later non-debounced scan shows the max-tries error instead of being
                // validated, and that fragment's secondary action returns to start.
                if (invalidAttempts == 9) {
                    showErrorFragment(getResources().getString(R.string.failed_barcode_title),
                            getResources()
                                    .getString(R.string.failed_barcode_text), "", getResources().getString(R.string.return_to_start),
                            "scanErrorDialogAfterTenWrongAttempts", "myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid|max_tries");

                    lastScanTime = System.currentTimeMillis();
                    return;
                }
                // A QR payload is reduced to its serial field. A payload with fewer than six
                // fields gives an empty string, which fails validation and counts as an invalid
                // attempt.
                if (type != null && type.equalsIgnoreCase("QR_CODE")) {
                    text = extractQrSerial(text);
                }
                // Validation runs on the text as decoded; upper-casing happens only after it
                // passes.
                if (isValidScanResult(text, type)) {
                    // Pausing stops further decodes while the next screen opens; onResume restarts
                    // the preview if the user comes back.
                    barcodeView.pause();
                    if (!TextUtils.isEmpty(text)) {
                        text = text.toUpperCase();
                    }
                    // Later screens read the serial from the app preferences under "scanResult".
                    prefs.edit().putString("scanResult", text).apply();
                    // The match flag is false when the tracker has no expected serial; the
                    // comparison ignores case.
                    if (!TextUtils.isEmpty(tracker.getExpectedSerialNumber()) && !TextUtils.isEmpty(text) && tracker.getExpectedSerialNumber().equalsIgnoreCase(text.toUpperCase())) {
                        tracker.setSerialNumberMatched(true);
                    } else {
                        tracker.setSerialNumberMatched(false);
                    }
                    goToNextScreen();
                    lastScanTime = System.currentTimeMillis();

                } else {
                    // The count rises before the dialog opens, so the next scan sees the new
                    // total. The preview stays paused until the dialog's retry button resumes it.
                    invalidAttempts++;
                    lastScanTime = System.currentTimeMillis();
                    barcodeView.pause();
                    tracker.trackState("myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid");
                    showInvalidScanError(getResources().getString(R.string.invalid_barcode_error_title), getResources()
                            .getString(R.string.looks_like_you_are_scanning_something));
                    return;
                }

            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    /**
     * Accepts a serial only if it is non-empty, at least 12 characters long and passes both
     * inherited checks, hasInvalidCharacters and hasInvalidSerialPattern. For example, an
     * 11-character code is rejected whatever its content.
     */
    private boolean isValidScanResult(String scanResult, String type) {
        return !TextUtils.isEmpty(scanResult) && !hasInvalidCharacters(scanResult) && scanResult.length() >= 12 && !hasInvalidSerialPattern(scanResult);
    }

    /**
     * Switches the header, description and help-link texts between QR and barcode mode. The
     * what-is-QR link is shown and made clickable only in QR mode and is hidden in barcode mode.
     */
    private void updateScanTextForMode() {
        if (shouldDisplayQrCodeContent) {
            binding.scanTitle.setText(getResources().getString(R.string.scan_qr_code));
            binding.scanDescription.setText(getResources().getString(R.string.find_the_qr_code_on_your_modem));
            binding.needHelpText.setText(getResources().getString(R.string.i_dont_have_qr_code));
            binding.whatIsQrCodeLinearLayout.setVisibility(View.VISIBLE);
            binding.whatIsQrCodeLinearLayout.setOnClickListener(this);
        } else {
            binding.scanTitle.setText(getResources().getString(R.string.scan_bar_code));
            binding.scanDescription.setText(getResources().getString(R.string.scan_code_screen_text));
            binding.needHelpText.setText(getResources().getString(R.string.scanning_is_not_working));
            binding.whatIsQrCodeLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opened from the what-is-QR link, which appears only in QR mode.
     */
    private void showWhatIsQrCodeDialog() {
        showErrorFragmentWithIcon(getResources().getString(R.string.what_is_qr_code_title),
                getResources()
                        .getString(R.string.what_is_qr_code_message_content), "", getResources().getString(R.string.close), "whatIsQrCodenoChatAndCallUsIconscontainsHtmlTags", "myctl|preauth|self_install|scan_code|scanner|popup|what_is_qr_code", com.galnodex.ctl_droid_wrap.R.drawable.ic_qr_code_placeholder_icon_143x143);
    }

    /**
     * Retrieve values passed from other activity
     */
    private void readIntentExtras(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        // Missing keys read as false for isFixedWireless and true for QR mode. With no intent or
        // no extras, both fields keep their current values.
        if (data.getExtras() != null) {
            isFixedWireless = data.getExtras().getBoolean("isFixedWireless");
            shouldDisplayQrCodeContent = data.getBooleanExtra("shouldDisplayQrCodeContent", true);
        }
    }

    /**
     * Treats the QR text as semicolon-separated fields and takes the fourth field from the end as
     * the serial. Fields 1 and 2 are key:value pairs for model and software revision, which are
     * stored on the tracker. Example: "A;M:X1;S:2.0;D;SN;F;G" has seven fields, so index 3, "D",
     * is the serial, with model "X1" and software "2.0". Fewer than six fields returns an empty
     * string and stores no QR data.
     */
    private String extractQrSerial(String text) {
        String qrSerialResult = "";
        try {
            String currentModelRevision = "";
            String currentSoftwareRevision = "";
            String[] arrSplit = text.split(";");
            if (arrSplit.length >= 6) {
                qrSerialResult = arrSplit[arrSplit.length - 4];
                currentModelRevision = arrSplit[1];
                currentModelRevision = extractValueAfterColon(currentModelRevision);
                currentSoftwareRevision = extractValueAfterColon(arrSplit[2]);
                tracker.setQrScanData(new ScanResultData(true, currentModelRevision, currentSoftwareRevision));
            }

        } catch (Exception e) {
            // Malformed QR content keeps whatever serial was read so far
        }

        return qrSerialResult;
    }

    /**
     * Returns the text between the first and second colon. "M:X1" gives "X1", "M:X1:Y" also gives
     * "X1", and text without a colon gives an empty string.
     */
    private String extractValueAfterColon(String str) {
        String[] parts = str.split(":");
        if (parts != null && parts.length > 1) {
            return parts[1];
        }
        return "";
    }

    /**
     * Relaunches this screen with shouldDisplayQrCodeContent false, so readIntentExtras switches
     * it to barcode mode.
     */
    private void openScanAgain() {
        Intent manualEntryActivity = new Intent(BelreNiaScanActivity.this, BelreNiaScanActivity.class);
        manualEntryActivity.putExtra("shouldDisplayQrCodeContent", false);
        startActivity(manualEntryActivity);
    }

    /**
     * With firmwareUpgradeCheck "yes", or a firmware timer already running, this opens the first
     * interstitial. Otherwise it records the timer start on the tracker with
     * SystemClock.uptimeMillis and opens the timer interstitial, so any later pass skips straight
     * to the first interstitial. manualEntry is false here to mark a camera scan.
     */
    private void goToNextScreen() {
        Intent intent;
        if (firmwareUpgradeCheck.equalsIgnoreCase("yes") || tracker.isFirmwareTimerStarted()) {
            intent = new Intent(BelreNiaScanActivity.this, BelreNiaInterstitialOneActivity.class);
        } else {
            tracker.setFirmwareTimerStartTime(SystemClock.uptimeMillis());
            intent = new Intent(BelreNiaScanActivity.this, BelreNiaTimerInterstitialActivity.class);
        }
        intent.putExtra("isFixedWireless", isFixedWireless);
        intent.putExtra("firmwareUpgradeCheck", firmwareUpgradeCheck);
        intent.putExtra("manualEntry", false);
        intent.putExtra("modemModelCheckError", false);
        startActivity(intent);
    }

    /**
     * Forwards the fixed-wireless flag and the firmware setting, because the manual-entry screen
     * reads both from its extras in onCreate.
     */
    private void openManualEntry() {
        Intent manualEntryActivity = new Intent(BelreNiaScanActivity.this, BelreNiaScanManualEntryActivity.class);
        manualEntryActivity.putExtra("isFixedWireless", isFixedWireless);
        manualEntryActivity.putExtra("firmwareUpgradeCheck", firmwareUpgradeCheck);
        startActivity(manualEntryActivity);
    }

    /**
     * Requests for camera permission.
     */
    private void requestCameraPermission() {
        // Request code 1 is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(BelreNiaScanActivity.this, new String[]{Manifest.permission.CAMERA},
                1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before initView, so that updateScanTextForMode sees the chosen mode.
        readIntentExtras(getIntent());
        initView();
    }

    /**
     * Performing initial actions to display view
     */
    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_help_intro_scan);
        prefs = getAppPreferences();
        barcodeView = binding.barcodeScanner;
        // Registers barcodeCallback for every decode; decoding only happens while the preview is
        // resumed.
        barcodeView.decodeContinuous(barcodeCallback);
        barcodeView.setStatusText("");
        binding.needHelpLayout.setOnClickListener(this);
        binding.backScan.setOnClickListener(this);
        tracker.trackState("myctl|preauth|self_install|scan_code|scanner");
        // Any link in this config chain may be null, and any null keeps the current
        // firmwareUpgradeCheck.
        if (tracker.getAppConfig() != null && tracker.getAppConfig().getBelreNiaConfig() != null && tracker.getAppConfig().getBelreNiaConfig().getFirmwareUpgradeCheck() != null) {
            firmwareUpgradeCheck = tracker.getAppConfig().getBelreNiaConfig().getFirmwareUpgradeCheck();
        }
        // Clears QR data left from an earlier scan. Only extractQrSerial sets it again, so barcode
        // scans leave it null.
        tracker.setQrScanData(null);
        updateScanTextForMode();
    }

    /**
     * On Android M and later, a granted permission clears the denied flag, and the preview resumes
     * only when isWithPrePrompt is true. Without permission, it shows the pre-prompt dialog, whose
     * continue button requests the permission. If the user was already marked as permanently
     * denied, it requests directly instead.
     */
    private void checkCameraPermission(boolean isWithPrePrompt) {
        // Runtime permissions exist only from Android M on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermission(Manifest.permission.CAMERA)) {
                if (isWithPrePrompt) {
                    barcodeView.resume();
                }
                tracker.setCameraPermissionDenied(false);
            } else {
                if (!tracker.isCameraPermissionDenied()) {
                    tracker.trackState("myctl|preauth|self_install|scan_code|pre_permission_prompt|camera");
                    showConfirmDialog(getResources().getString(R.string.camera_permission_pre_dialog_title), getResources().getString(R.string.camera_permission_pre_dialog_text), getResources().getString(R.string.continue_button), false, new com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            tracker.trackAction("myctl|preauth|self_install|scan_code|pre_permission_prompt|camera|user_response|button|continue");
                            requestCameraPermission();
                        }
                    });
                } else {
                    requestCameraPermission();
                }

            }
        } else {
            barcodeView.resume();
            tracker.setCameraPermissionDenied(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backScan:
                tracker.trackAction("myctl|preauth|self_install|scan_code|scanner|icon|back");
                finish();
                break;
            case R.id.needHelpLayout:
                // In QR mode the help link reopens the scanner in barcode mode; in barcode mode it
                // falls back to manual entry.
                if (shouldDisplayQrCodeContent) {
                    tracker.trackAction("myctl|preauth|self_install|scan_code|scanner|link|i_dont_have_qr_code");
                    openScanAgain();
                } else {
                    tracker.trackAction("myctl|preauth|self_install|scan_code|scanner|link|scanner_not_working");
                    openManualEntry();
                }

                break;
            case R.id.whatIsQrCodeLinearLayout:
                showWhatIsQrCodeDialog();
                break;

        }

    }


    /**
     * Runs when an intent reaches an existing instance. It re-reads the extras and rebuilds the
     * view so a mode switch from openScanAgain takes effect, then repeats the permission check
     * that onStart does.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        initView();
        checkCameraPermission(false);
        checkCameraPermission(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera whenever the screen leaves the foreground; onResume restarts it.
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // A grant clears the denied flag and starts the preview.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tracker.trackAction("myctl|preauth|self_install|scan_code|permission_prompt|camera|user_response|button|allow");
                    tracker.setCameraPermissionDenied(false);
                    barcodeView.resume();
                } else if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // If the system would still show a rationale, the user can be asked again, so
                    // the flag stays false and the pre-prompt appears next time. Otherwise the
                    // refusal is treated as permanent: checkCameraPermission then skips the
                    // pre-prompt, and the manual-entry screen offers app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        tracker.setCameraPermissionDenied(false);
                    } else {
                        tracker.setCameraPermissionDenied(true);
                    }
                    tracker.trackAction("myctl|preauth|self_install|scan_code|permission_prompt|camera|user_response|button|do_not_allow");
                    // After a refusal the camera cannot be used, so the user moves to manual
                    // entry.
                    openManualEntry();
                } else {
                    // Any other result only records the prompt state; an empty grant array from an
                    // interrupted request is one example.
                    tracker.trackState("myctl|preauth|self_install|scan_code|permission_prompt|camera");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called with false first and then true. When permission is granted, the first call only
        // clears the denied flag and the second resumes the preview.
        checkCameraPermission(false);
        checkCameraPermission(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the camera may be used; without permission, the preview starts after
        // the grant in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermission(Manifest.permission.CAMERA)) {
            barcodeView.resume();
        }
    }


    @Override
    public void onPrimaryAction(String tag) {

    }

    /**
     * Show error message if scanning fails
     */
    public void showInvalidScanError(String title, String message) {
        // Retry resumes the preview that the scan callback paused; the other button opens manual
        // entry.
        showTwoButtonDialog("", message, getResources()
                .getString(R.string.try_scanning_again), getResources().getString(R.string.manual_enter_sn), new ConfirmDialogListener() {
            @Override
            public void onNegativeClick() {
                openManualEntry();
            }

            @Override
            public void onPositiveClick() {
                barcodeView.resume();
            }
        });
    }

    @Override
    public void onSecondaryAction(String tag) {
        // Only the max-tries error's tag is handled; it sends the user back to the start of the
        // flow.
        switch (tag) {
            case "scanErrorDialogAfterTenWrongAttempts":
                tracker.trackAction("myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|link|return_to_start");
                navigateToStart();
                break;
        }
    }
}
