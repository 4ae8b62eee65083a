/*
 * Connects to a Wi-Fi network on Android Q and later by adding network suggestions instead of
 * saved configurations. connectToNetwork stores the SSID, passphrase, scan result and callback and
 * calls addSuggestions, which offers WPA2 and WPA3 suggestions with the same passphrase, retrying
 * once after a duplicate error. On success it registers the configurator's receiver for the
 * post-connection broadcast, on Android S and later listens for the user's approval decision, and
 * calls onScanStarted; any other status gives error 7 and a rejection by the user gives error 4.
 * startScan serves as teardown: it resets state, unregisters the receiver, clears disposables and
 * removes the approval listener.
 */
package com.galnodex.ctl_droid_wrap.utils.wifimonitor;

import app.util.TextBuilder;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.SuggestionUserApprovalStatusListener;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import wifi.WifiConfigurator;
import wifi.scan.WifiScanCallback;
import wifi.scan.WifiScanner;

import java.util.ArrayList;
import java.util.List;

class WifiSuggestionConnector implements WifiScanner {
    private static final String TAG = "WifiModemManager" + WifiSuggestionConnector.class
            .getSimpleName();
    private static TextBuilder logger = new TextBuilder(TAG);
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final WifiConfigurator receiverFactory;
    private final SchedulerProvider schedulers;
    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created only on Android S and later; startScan removes it when present.
     */
    private SuggestionUserApprovalStatusListener approvalListener;
    private String ssid;
    private String passphrase;
    private WifiScanCallback connectionCallback;
    private ScanResult scanResult;
    private boolean active;

    /**
     * Class to connect to modem Wifi for Android Q and Higher
     *
     * @param context             Context
     * @param wifiManager         WifiManager
     * @param connectivityManager ConnectivityManager
     * @param schedulerProvider   SchedulerProvider
     * @param wifiConfigurator    WifiConfigurator
     */

    public WifiSuggestionConnector(Context context, WifiManager wifiManager,
                                   ConnectivityManager connectivityManager, SchedulerProvider
                                           schedulerProvider, WifiConfigurator wifiConfigurator) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.schedulers = schedulerProvider;
        this.receiverFactory = wifiConfigurator;


    }


    /**
     * Add suggestion to the device
     */
    private void addSuggestions() {
        // Two suggestions, WPA2 and WPA3, with the same passphrase, so the network matches
        // whichever of the two it uses.
        WifiNetworkSuggestion suggestion1 =
                new WifiNetworkSuggestion.Builder()
                        .setSsid(ssid)
                        .setWpa2Passphrase(passphrase)
                        .setIsAppInteractionRequired(true)
                        .setPriority(Integer.MAX_VALUE)
                        .build();

        WifiNetworkSuggestion suggestion2 =
                new WifiNetworkSuggestion.Builder()
                        .setSsid(ssid)
                        .setWpa3Passphrase(passphrase)
                        .setIsAppInteractionRequired(true)
                        .setPriority(Integer.MAX_VALUE)
                        .build();


        List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
        suggestionsList.add(suggestion1);
        suggestionsList.add(suggestion2);

        int status = wifiManager.addNetworkSuggestions(suggestionsList);

        // A duplicate is removed and added again once; the status of that second add decides the
        // outcome.
        if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
            logger.withText("STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE");

            wifiManager.removeNetworkSuggestions(suggestionsList);
            status = wifiManager.addNetworkSuggestions(suggestionsList);

        }

        if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {

            logger.withText("STATUS_NETWORK_SUGGESTIONS_SUCCESS");

            IntentFilter intentFilter = new IntentFilter();
            // The system sends this action after the device connects to one of the suggested
            // networks.
            intentFilter.addAction(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION);

            WifiUtils.registerReceiver(context, receiverFactory.createReceiver(scanResult), intentFilter);

            // The approval listener API exists from Android S on, hence the version check here and
            // in startScan.
            if (VERSION.SDK_INT >= VERSION_CODES.S) {
                approvalListener = createApprovalListener();
                // The main executor delivers approval changes on the main thread.
                wifiManager.addSuggestionUserApprovalStatusListener(context.getMainExecutor(),
                        approvalListener);

            }
            connectionCallback.onScanStarted();
        } else {

            // Any status other than success, including a failed retry after a duplicate, is
            // reported as error 7.
            connectionCallback.onScanError(7);
        }

    }

    private SuggestionUserApprovalStatusListener createApprovalListener() {

        return new WifiManager.SuggestionUserApprovalStatusListener() {
            public void onUserApprovalStatusChange(int status) {
                logger.withText("onUserApprovalStatusChange " + status);
                if (connectionCallback != null) {
                    switch (status) {
                        // Approval and unknown statuses are ignored; the connection outcome
                        // arrives through the registered receiver or the helper's timers.
                        case WifiManager.STATUS_SUGGESTION_APPROVAL_APPROVED_BY_USER:
                            //no action

                            break;
                        case WifiManager.STATUS_SUGGESTION_APPROVAL_REJECTED_BY_USER:
                            // A user rejection is reported as 4, the same code the helper posts
                            // when a scan is unavailable on resume.
                            connectionCallback.onScanError(4);
                            break;

                        default:
                            //no action

                            break;
                    }
                }

            }
        };
    }

    @Override
    public void startScan() {
        // Despite its name, this method tears down the connection attempt rather than scanning.
        resetConnectionState();
        WifiUtils.unregisterReceiver(context, receiverFactory);
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        // Same version check as at registration, so the remove call only runs where the API
        // exists.
        if (approvalListener != null && VERSION.SDK_INT >= VERSION_CODES.S) {
            wifiManager.removeSuggestionUserApprovalStatusListener(approvalListener);
        }


    }

    @Override
    public void connectToNetwork(String ssid, String passphrase, ScanResult scanResult,
                                 WifiScanCallback connectionCallback) {
        this.ssid = ssid;
        this.passphrase = passphrase;
        this.scanResult = scanResult;
        this.connectionCallback = connectionCallback;
        // Fields must be set before addSuggestions, which builds the suggestions from them.
        addSuggestions();

    }

    /**
     * Resets the active flag to false, and only when a connectivity manager is present; startScan
     * calls this first.
     */
    public void resetConnectionState() {
        try {
            if (connectivityManager != null) {
                if (active) {
                    active = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
