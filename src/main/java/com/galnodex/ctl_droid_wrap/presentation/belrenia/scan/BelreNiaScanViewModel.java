/*
 * Backs the scan screen. It validates serial text with a text helper and splits a
 * semicolon-separated QR payload into serial, MAC and SSID. It also forwards the screen's
 * permission flags, scanned values and QR data to the session store and the config source. Only
 * settingsDialogShown is held in this object; the other flags are read from and written to the
 * store.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import app.base.BaseViewModel;

import app.preferences.PreferenceStore;

import app.util.TextBuilder;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.belrenia.ModemQRCode;

import repository.appconfig.AppConfigSource;
import belrenia.presenter.BelreNiaContract;

public class BelreNiaScanViewModel extends BaseViewModel<Object> {
    private final BelreNiaContract modemStore;
    private final AppConfigSource appUtilRepository;
    private final TextHelper qrValidator;
    private boolean settingsDialogShown;
    public BelreNiaScanViewModel(BelreNiaContract belreNiaSessionStore, AppConfigSource appUtilRepository, TextHelper helper) {
        this.modemStore = belreNiaSessionStore;
        this.appUtilRepository = appUtilRepository;
        this.qrValidator = helper;
    }

    @Override
    public TextBuilder createState() {
        return new TextBuilder(this.getClass().getSimpleName());
    }

    public boolean isValidSerialNumber(String barcode) {
        // The serial must be non-blank, free of special characters and whitespace, and at least 12
        // characters long. An 11-character code fails even if it is otherwise valid.
        return !qrValidator.isBlank(barcode) && !qrValidator.hasSpecialCharacters(barcode) && barcode.length() >= 12 && !qrValidator.containsWhitespace(barcode);
    }

    public AppUtil getAppUtil() {
        return appUtilRepository.getAppUtil();
    }

    public String getFlowPrefix() {
        if (modemStore.isLoggedIn()) {
            return "myctl|postauth";
        }
        return "myctl|preauth";
    }

    public String getSupportPhoneNumber() {
        return modemStore.getBelreNiaCustomerCare();
    }

    /**
     * A payload needs at least six ';' segments. The serial is the fourth segment from the end
     * (index 2 for six segments, index 4 for eight). MAC and SSID come from segments 1 and 2 and
     * are saved as a ModemQRCode. Fewer segments return "" and save nothing.
     */
    public String parseQrCodeSerial(String value) {
        String serialNumber = "";
        String macAddress = "";
        String ssid = "";
        try {
            String[] keyValue = value.split(";");
            if (keyValue.length >= 6) {
                serialNumber = keyValue[keyValue.length - 4];
                macAddress = extractValue(keyValue[1]);
                ssid = extractValue(keyValue[2]);
                saveQrCode(new ModemQRCode(true, macAddress, ssid));
            }
        } catch (Exception e) {
        }
        return serialNumber;
    }

    /**
     * Returns the part after the first ':'. "M:AA" gives "AA", and "M:AA:BB" also gives "AA". A
     * segment without a ':' throws at keyValue[1], which parseQrCodeSerial catches.
     */
    public String extractValue(String value) {
        String[] keyValue = value.split(":");
        String qrCodeValue = "";
        if (null != keyValue && keyValue.length > 0) {
            qrCodeValue = keyValue[1];
        }
        return qrCodeValue;
    }

    public String getScannedCode() {
        return modemStore.getSerialNumber();
    }

    public boolean isFlowActive() {
        // This store flag is the one the fragment sets through setScanningActive after permission
        // results.
        return modemStore.isCameraPermissionForScanCalled();
    }

    public boolean isSettingsDialogShown() {
        return settingsDialogShown;
    }

    public boolean isManualEntryAllowed() {
        // True once setCameraPermissionDenied(true) has stored a permanent denial.
        return modemStore.isCameraPermissionDeniedPermanently();
    }

    public void recordScan(PreferenceStore.PreferenceKey key, String value) {
        modemStore.setPreferenceValue(key, value);
    }

    public void setScanningActive(boolean shouldScan) {
        modemStore.setCameraPermissionForScanCalled(shouldScan);
    }

    public void setSettingsDialogShown(boolean shouldScan) {
        // Held only in this view model, not in the store.
        this.settingsDialogShown = shouldScan;
    }

    public void saveQrCode(ModemQRCode qrCode) {
        modemStore.setModemQRCode(qrCode);
    }

    public void saveQrCodeSerialVerified(boolean qrCodeSErialVerified) {
        // The verified result is stored through the store's session-active flag.
        modemStore.setSessionActive(qrCodeSErialVerified);
    }

    public void setCameraPermissionDenied(boolean permissionDenied) {
        modemStore.setCameraPermissionDeniedPermanently(permissionDenied);
    }
}
