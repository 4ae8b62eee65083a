/*
 * Connects to a Wi-Fi network on Android below Q by writing a WifiConfiguration through
 * WifiManager. connectToNetwork stores the passphrase, scan result and callback, then
 * connectWithLegacyConfig either reuses a configuration it cannot remove or builds, adds, saves
 * and connects a new one. On failure the callback gets error 5; on success the configurator's
 * receiver is registered for supplicant state changes, the configurator itself for network state
 * changes, and the callback gets onScanStarted. startScan only unregisters the configurator
 * receiver, which makes it the teardown step.
 */
package com.galnodex.ctl_droid_wrap.utils.wifimonitor;

import app.util.TextBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.Objects;

import wifi.WifiConfigurator;
import wifi.scan.WifiScanCallback;
import wifi.scan.WifiScanner;

class WifiLegacyConnector implements WifiScanner {
    private static final String TAG = "WifiModemManager " + WifiLegacyConnector.class
            .getSimpleName();
    private static TextBuilder logger = new TextBuilder(TAG);
    private final WifiManager wifiManager;
    private final WifiConfigurator receiverFactory;
    private final Context context;
    /**
     * Set by connectToNetwork and read by connectWithLegacyConfig, so that call order is required.
     */
    private String passphrase;
    private WifiScanCallback connectionCallback;
    private ScanResult scanResult;


    /**
     * Class to connect to modem Wifi for Android below Q.
     *
     * @param context          Context
     * @param wifiManager      WifiManager
     * @param wifiConfigurator WifiConfigurator
     */

    public WifiLegacyConnector(Context context,
                               WifiManager wifiManager, WifiConfigurator wifiConfigurator) {

        this.context = context;
        this.wifiManager = wifiManager;
        this.receiverFactory = wifiConfigurator;


    }

    /**
     * Create and add WiFi configuration in wifi manager.
     *
     * @return true if add success else false
     */
    private boolean connectWithLegacyConfig() {
        // Looks up a configuration already stored for the network in the scan result.
        final WifiConfiguration config = WifiUtils.findExistingConfiguration(wifiManager, scanResult);

        // When removal fails, the existing configuration is reused; the result of that connection
        // attempt is only logged and the method still returns true.
        if (!WifiUtils.removeConfiguration(wifiManager, config)) {
            logger.withText("COULDN'T REMOVE PREVIOUS CONFIG, CONNECTING TO EXISTING ONE");
            if (!WifiUtils.connectToConfiguration(wifiManager, config, true)) {
                logger.withText("PREVIOUS CONFIG, CONNECTING TO EXISTING ONE FAILED:");
            }
            return true;
        }

        String securityType = WifiUtils.getSecurityType(scanResult);

        logger.withText("Security type:" + securityType);

        // Open networks are rejected, so connectToNetwork reports error 5 for them.
        if (Objects.equals(securityType, "OPEN")) {
            logger.withText("Currently SECURITY_NONE is not supported");
            return false;
        }

        WifiConfiguration newConfig = new WifiConfiguration();


        // specify the modem ssid
        newConfig.SSID = WifiUtils.stripQuotes(scanResult.SSID);
        newConfig.BSSID = scanResult.BSSID;
        WifiUtils.applySecurity(newConfig, securityType, passphrase);


        // add network to the wifi manager
        int networkId = wifiManager.addNetwork(newConfig);
        logger.withText("Network Id:" + networkId);

        // addNetwork returns -1 when the configuration is rejected.
        if (networkId == -1) {

            logger.withText("Network Id error:");
            return false;
        }
        if (!wifiManager.saveConfiguration()) {
            logger.withText("Not able to save the configuration:");
            return false;
        }
        // Reads the stored configuration back after saving, and the connection below uses that
        // copy.
        WifiConfiguration savedConfig = WifiUtils.getSavedConfiguration(wifiManager, newConfig);
        if (savedConfig == null) {
            logger.withText("Error getting wifi config after save. (config == null)");
            return false;
        }
        // Success here means the connect request was accepted; the registered receivers report
        // what happens next.
        if (WifiUtils.connectToConfiguration(wifiManager, savedConfig, true)) {
            return true;
        }
        logger.withText("Error connectToConfiguredNetwork");
        return false;


    }

    @Override
    public void startScan() {
        WifiUtils.unregisterReceiver(context, receiverFactory);

    }

    @SuppressLint("MissingPermission")
    @Override
    public void connectToNetwork(String ssid, String passphrase, ScanResult scanResult,
                                 WifiScanCallback connectionCallback) {
        this.passphrase = passphrase;
        this.scanResult = scanResult;
        this.connectionCallback = connectionCallback;


        if (!connectWithLegacyConfig()) {

            // Error 5 covers each false return from connectWithLegacyConfig, and no receivers are
            // registered on that path.
            this.connectionCallback.onScanError(5);
            return;
        }
        // Registers two receivers, one for supplicant state changes built from the scan result and
        // one for network state changes.
        WifiUtils.registerReceiver(context, receiverFactory.createReceiver(scanResult),
                new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));

        WifiUtils.registerReceiver(context, receiverFactory, new IntentFilter(WifiManager
                .NETWORK_STATE_CHANGED_ACTION));

        this.connectionCallback.onScanStarted();


    }
}
