/*
 * Lets the user type the modem serial when scanning fails or is refused, checks it and continues
 * the self-install flow the same way the scanner does. initBinding creates the layout and view
 * model and subscribes to the back, next, camera-retry and info events. onCreate then reads the
 * fixed-wireless flag and the firmware setting from the extras. The next event either validates
 * the entry, stores it in app preferences, sets the tracker's serial-match flag and calls
 * goToNextScreen, or counts an invalid attempt. Back and camera-retry either finish or, when the
 * camera was permanently refused, show a dialog that opens app settings.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.BelreNiaScanManualEntryBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.viewmodel.ManualEntryViewModel;

public class BelreNiaScanManualEntryActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener {

    /**
     * Binding of the activity's layout
     */
    private BelreNiaScanManualEntryBinding binding;
    /**
     * Variable to store number of invalid scan attempts
     */
    private int invalidAttempts = 0;
    /**
     * Variable to store the manually entered serial number
     */
    private String manualSerial = "";
    /**
     * Shared Prefs instance
     */
    private SharedPreferences prefs;
    /**
     * View model used by the layout
     */
    private ManualEntryViewModel viewModel;
    /**
     * Indicator for the fixed wireless
     */
    private boolean isFixedWireless;
    /**
     * Variable to store the firmware upgrade state, the default is "yes"
     */
    private String firmwareUpgradeCheck = "yes";

    /**
     * Method responsible to initialize binding
     *
     * @param savedInstanceState: Saved instance state
     */
    private void initBinding(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_install_scan_manual_entry);
        viewModel = new ViewModelProvider(this).get(ManualEntryViewModel.class);
        // The view model survives configuration changes, so it is initialised only on a fresh
        // start or when it has no serial field yet; otherwise the typed text is kept.
        if (savedInstanceState == null || viewModel.getSerialNumber() == null) {
            viewModel.init();
        }
        binding.setViewModel(viewModel);
        // Observers use this activity as lifecycle owner, so they stop receiving events once it is
        // destroyed.
        observeBackClicks();
        observeNextClicks();
        observeCameraRetryClicks();
        prefs = getAppPreferences();
        observeInfoAlerts();
    }

    /**
     * Method responsible to observe the toolbar's back button clicks
     */
    private void observeBackClicks() {
        viewModel.getBackClickEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean event) {
                onBackClicked();
            }
        });
    }

    private void observeInfoAlerts(){
        viewModel.getInfoClickEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean clicked) {
                showInfoAlert(getResources().getString(R.string.scan_manual_entry_info_alert_text), false);
            }
        });
    }

    /**
     * Method responsible to observe the next button clicks
     */
    private void observeNextClicks() {
        viewModel.getNextClickEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean event) {
                // Send analytics for the Next button click on the manual entry page
                tracker.trackAction("myctl|preauth|self_install|serial_number|manual_entry_form|button|next");
                // isManualEntryValid also fills manualSerial, so it must run before the value is
                // stored.
                if (isManualEntryValid()) {
                    prefs.edit().putString("scanResult", manualSerial).apply();
                    // If the tracker has no expected serial, the entry never counts as a match.
                    if (!TextUtils.isEmpty(tracker.getExpectedSerialNumber()) && !TextUtils.isEmpty(manualSerial) && tracker.getExpectedSerialNumber().equalsIgnoreCase(manualSerial.toUpperCase())) {
                        tracker.setSerialNumberMatched(true);
                    } else {
                        tracker.setSerialNumberMatched(false);
                    }
                    goToNextScreen();
                } else {
                    // The counter rises only on the dialog path. Entries one to nine show the
                    // error dialog and raise the count from 0 to 9. The tenth and any later
                    // invalid entry show the max-tries error, whose secondary action returns to
                    // start.
                    if (invalidAttempts == 9) {
                        showErrorFragment(getResources().getString(R.string.failed_barcode_title),
                                getResources()
                                        .getString(R.string.failed_barcode_text), "", getResources().getString(R.string.return_to_start),
                                "scanErrorDialogAfterTenWrongAttempts", "myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid|max_tries");

                    } else {
                        tracker.trackState("myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid");
                        showErrorDialog(getResources().getString(R.string.invalid_barcode_error_title), getResources().getString(R.string.invalid_barcode_error_text), getResources().getString(R.string.Ok), true);
                        invalidAttempts++;
                    }
                }
            }
        });
    }

    /**
     * Method responsible to observe the camera retry button clicks
     */
    private void observeCameraRetryClicks() {
        viewModel.getCameraRetryClickEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean retryClicked) {
                tracker.trackAction("myctl|preauth|self_install|serial_number|manual_entry_form|link|try_using_camera_again");
                // A flag left false means the camera can still be requested, so finishing returns
                // to the previous screen. A permanent refusal gets the settings dialog instead.
                if (!tracker.isCameraPermissionDenied()) {
                    finish();
                } else {
                    showErrorDialog(getResources().getString(R.string.self_install_manual_entry_form_dialog_title), getResources()
                            .getString(R.string.self_install_manual_entry_form_dialog_description), getResources().getString(R.string.open_settings), false);

                }
            }
        });
    }

    /**
     * Method responsible to check if the manual serial number entered is valid
     *
     * @return a boolean returning the validity
     */
    private boolean isManualEntryValid() {
        // Colons are removed before the checks, so a MAC-style entry is counted by its hex digits.
        // For example, "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", 12 characters, which meets the
        // minimum length.
        manualSerial = viewModel.getSerialNumber().get().replace(":", "").trim().toUpperCase();
        return manualSerial.length() >= 12 && !hasInvalidCharacters(manualSerial) && !hasInvalidSerialPattern(manualSerial);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after initBinding. The click observers only receive events once the
        // activity is started, and by then these fields are set.
        initBinding(savedInstanceState);
        tracker.trackState("myctl|preauth|self_install|serial_number|manual_entry_form");
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFixedWireless = getIntent().getExtras().getBoolean("isFixedWireless");
            // firmwareUpgradeCheck keeps its "yes" default unless a string extra is present; a
            // missing fixed-wireless flag reads as false.
            if (getIntent().getExtras().getString("firmwareUpgradeCheck") != null) {
                firmwareUpgradeCheck = getIntent().getExtras().getString("firmwareUpgradeCheck");
            }
        }


    }

    /**
     * Method responsible to handle navigation on next button click
     */
    private void goToNextScreen() {
        // Uses the scanner's rule: "yes", or a running firmware timer, leads to the first
        // interstitial. Otherwise the timer start is recorded with SystemClock.uptimeMillis and
        // the timer interstitial opens. manualEntry is true here to mark typed input.
        Intent intent;
        if (firmwareUpgradeCheck.equalsIgnoreCase("yes") || tracker.isFirmwareTimerStarted()) {
            intent = new Intent(BelreNiaScanManualEntryActivity.this, BelreNiaInterstitialOneActivity.class);
        } else {
            tracker.setFirmwareTimerStartTime(SystemClock.uptimeMillis());
            intent = new Intent(BelreNiaScanManualEntryActivity.this, BelreNiaTimerInterstitialActivity.class);
        }
        intent.putExtra("isFixedWireless", isFixedWireless);
        intent.putExtra("firmwareUpgradeCheck", firmwareUpgradeCheck);
        intent.putExtra("manualEntry", true);
        intent.putExtra("modemModelCheckError", false);
        startActivity(intent);
    }

    /**
     * Method responsible to handles back button click
     */
    public void onBackClicked() {
        tracker.trackAction("myctl|preauth|self_install|serial_number|manual_entry_form|icon|back");
        // Only a permanent camera refusal keeps the user on this screen, because going back to the
        // scanner could not use the camera; the dialog offers app settings instead.
        if (!tracker.isCameraPermissionDenied()) {
            finish();
        } else {
            showErrorDialog(getResources().getString(R.string.self_install_manual_entry_form_dialog_title), getResources()
                    .getString(R.string.self_install_manual_entry_form_dialog_description), getResources().getString(R.string.open_settings), false);

        }
    }

    /**
     * Method responsible to handle error dialogs
     */
    public void showErrorDialog(String title, String desc, String positiveText, boolean isRequired) {
        // isRequired true gives a single button that only dismisses, as used for invalid entries.
        // false adds Cancel and makes the positive button finish this screen and open app
        // settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(desc).setTitle(title).setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!isRequired) {
                    tracker.trackAction("myctl|preauth|self_install|serial_number|manual_entry_form|need_camera_permission|link|open_settings");
                    // finish runs before openAppSettings, so this form is not left open behind the
                    // settings screen.
                    finish();
                    openAppSettings();
                }
            }
        });
        if (!isRequired) {
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        setActiveDialog(dialog);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: stopAnimations runs first, then the same
        // finish-or-settings choice as onBackClicked, without the analytics action.
        stopAnimations();
        if (!tracker.isCameraPermissionDenied()) {
            finish();
        } else {
            showErrorDialog(getResources().getString(R.string.self_install_manual_entry_form_dialog_title), getResources()
                    .getString(R.string.self_install_manual_entry_form_dialog_description), getResources().getString(R.string.open_settings), false);

        }
    }

    @Override
    public void onPrimaryAction(String tag) {

    }


    @Override
    public void onSecondaryAction(String tag) {
        // Only the max-tries tag is handled; it sends the user back to the start of the flow.
        switch (tag) {
            case "scanErrorDialogAfterTenWrongAttempts":
                tracker.trackAction("myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|link|return_to_start");
                navigateToStart();
                break;
        }
    }
}
