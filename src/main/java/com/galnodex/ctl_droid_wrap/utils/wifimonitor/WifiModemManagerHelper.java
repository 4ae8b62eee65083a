/*
 * Drives a connection to a Wi-Fi network given by SSID and password and publishes integer states
 * through LiveData. After setCredentials, connect checks location permission (11), location
 * services (12) and the Wi-Fi radio (13, or on older Android it switches the radio on and waits),
 * then scans. Scan results, or cached ones when scanning fails, are searched for the SSID, and
 * connectToWifi picks the suggestion connector on Q or later and the legacy one below it. When a
 * connector reports a start, a 90-second timeout and a polling check run; success posts 1 and
 * errors post their code. Lifecycle callbacks check the radio on resume and release receivers and
 * timers on destroy.
 */
package com.galnodex.ctl_droid_wrap.utils.wifimonitor;

import app.util.TextBuilder;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.observers.DisposableObserver;

import androidx.core.content.ContextCompat;

import scheduler.SchedulerProvider;

import wifi.scan.ScanResultReceiver;
import wifi.scan.ScanStatusListener;
import wifi.WifiConfigurator;
import wifi.scan.WifiScanCallback;
import wifi.scan.WifiScanner;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Helper class to connect to modem's wifi
 */
public class WifiModemManagerHelper implements DefaultLifecycleObserver {

    private static final String TAG = "WifiModemManager" +
            WifiModemManagerHelper.class.getSimpleName();
    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final WifiConfigurator wifiConfigurator;
    private final SchedulerProvider schedulers;
    /**
     * Written only through postValue; it carries 1 for success and the numeric codes passed to
     * setState and onScanError.
     */
    private final MutableLiveData<Integer> connectionState = new MutableLiveData<>();
    /**
     * Holds the timeout, polling and delayed-check timers; release clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first connectToWifi, and onResume treats null as a usable scan.
     */
    private WifiScanner connector;
    private TextBuilder logger = new TextBuilder(TAG);
    private String ssid, password;
    private ScanResult scanResult;
    private ScanResultReceiver scanReceiver = null;


    public WifiModemManagerHelper(Context context, WifiManager wifiManager,
                                  ConnectivityManager connectivityManager, SchedulerProvider
                                          schedulers) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.schedulers = schedulers;
        // Field initializers run before the constructor body, so scanCallback and
        // connectionCallback are already assigned here.
        scanReceiver = new ScanResultReceiver(scanCallback);
        wifiConfigurator = new WifiConfigurator(connectionCallback, this.wifiManager);

    }

    /**
     * Scan callback listener
     */
    private final ScanStatusListener scanCallback = new ScanStatusListener() {
        @Override
        public void onScanSucceeded() {
            logger.withText("Got scan result");
            // Unregisters before reading results, so a later broadcast cannot start a second
            // connection attempt.
            WifiUtils.unregisterReceiver(context, scanReceiver);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            processScanResults(scanResults);
        }

        @Override
        public void onScanFailed() {
            logger.withText("onScanError, use the old scan result");
            WifiUtils.unregisterReceiver(context, scanReceiver);
            // Falls back to the cached results in WifiManager, which may still contain the SSID.
            fetchOldScanResult();
        }

    };

    /**
     * Starts the scan once the radio that connect switched on below Q reports itself enabled.
     */
    private final BroadcastReceiver wifiEnabledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            // Only the ENABLED state acts; other states, such as enabling, leave the receiver
            // registered and wait.
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                    == WifiManager.WIFI_STATE_ENABLED) {
                // Unregisters before scanning, so further state changes cannot start another scan.
                WifiUtils.unregisterReceiver(context, this);
                startScan();
            }
        }
    };

    /**
     * WiFi connection callback listener.
     */
    private final WifiScanCallback connectionCallback = new WifiScanCallback() {
        @Override
        public void onScanStarted() {
            logger.withText("onConfigurationSuccess:");
            // The timeout and the polling check run side by side, both tracked in disposables.
            startTimeout();
            startIntervalCheck();

        }

        @Override
        public void onScanCompleted() {
            logger.withText("WifiConnectionCallback Success:");
            // onScanCompleted does not post success directly; it checks the connection again after
            // 10 seconds.
            checkConnectivityAfterDelay();

        }

        @Override
        public void onScanError(int error) {
            logger.withText("WifiConnectionCallback Error:" + error);
            setState(error);
        }


    };


    /**
     * Connect to wifi based on the scan result.
     *
     * @param scanResult Scan result
     */

    private void connectToWifi(ScanResult scanResult) {
        logger.withText("connectToWifi");
        // A null scan result is reported as 3, the same code processScanResults uses when the SSID
        // is not found.
        if (scanResult == null) {
            connectionCallback.onScanError(3);
            return;
        }
        // Q or later uses network suggestions; older versions use a saved WifiConfiguration.
        connector = WifiUtils.isAndroidQOrLater() ?
                new WifiSuggestionConnector(context, wifiManager, connectivityManager, schedulers,
                        wifiConfigurator)
                : new WifiLegacyConnector(context, wifiManager, wifiConfigurator);

        // Uses the ssid and password stored by setCredentials.
        connector.connectToNetwork(ssid, password, scanResult, connectionCallback);

    }

    /**
     * Checks the connectivity  time out
     *
     * @param wifiManager WifiManager
     * @param scanResult  Scan Result
     */
    private void executeOnTimeout(WifiManager wifiManager, ScanResult scanResult) {
        logger.withText("executeOnTimeOut");
        if (wifiManager == null || scanResult == null) {
            connectionCallback.onScanError(14);
            return;

        }
        // Below Q, when fine location is granted, the scan result is refreshed before the
        // connection check.
        if (!WifiUtils.isAndroidQOrLater()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                WifiUtils.refreshScanResult(this.wifiManager, this.scanResult);
            }
        }

        // Reaching the network at timeout goes through onScanCompleted, so state 1 is posted 10
        // seconds later.
        if (WifiUtils.isConnectedTo(wifiManager, ssid)) {
            connectionCallback.onScanCompleted();
        } else {
            connectionCallback.onScanError(14);
        }

    }


    /**
     * Get scan results for connection after a successful network change.
     * Can be used as result of an error scanning.
     */
    private void fetchOldScanResult() {
        logger.withText("Trying to get the old result");

        List<ScanResult> scanResults = wifiManager.getScanResults();
        // Only tests whether the SSID is in the cached list; processScanResults searches it again.
        if (Objects.isNull(WifiUtils.findScanResult(ssid, scanResults))) {
            connectionCallback.onScanError(2);
            return;
        }
        processScanResults(scanResults);
    }

    /**
     * Process scan result.
     *
     * @param scanResults List of scan results
     */
    private void processScanResults(List<ScanResult> scanResults) {
        logger.withText("processScanResult");
        // A null list gives 2, a list without the SSID gives 3.
        if (scanResults != null) {
            ScanResult scanResult = WifiUtils.findScanResult(ssid, scanResults);
            // Stored even when null, so a later timeout finds null and reports 14.
            this.scanResult = scanResult;
            if (scanResult != null) {
                connectToWifi(scanResult);
            } else {
                logger.withText("Modem might me out of range");
                connectionCallback.onScanError(3);
            }

        } else {
            connectionCallback.onScanError(2);
        }
    }

    /**
     * Publishes status through Live Data.
     *
     * @param state Current Wifi Status
     */
    private void setState(int state) {
        // postValue works from any thread; if several values are posted before the main thread
        // runs, observers receive only the last one.
        connectionState.postValue(state);
    }

    /**
     * Provide connection state .
     *
     * @return connection state
     */
    public LiveData<Integer> getConnectionState() {
        return connectionState;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        release();

    }


    public void setCredentials(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;

    }

    /**
     * Starts Scanning for Wifi.
     */
    private void startScan() {
        logger.withText("Start Scanning");
        // A refused scan request falls back to the cached results instead of failing.
        boolean success = wifiManager.startScan();
        if (!success) {
            logger.withText("Error couldn't scan");
            fetchOldScanResult();
            return;
        }
        // Registered only after the scan request is accepted; scanCallback unregisters it when
        // results or failure arrive.
        WifiUtils.registerReceiver(context, scanReceiver, new IntentFilter(WifiManager
                .SCAN_RESULTS_AVAILABLE_ACTION));

    }


    /**
     * Starts connecting to Modem's Wifi.
     */
    public void connect() {
        // Requires setCredentials first; a null SSID or password throws instead of posting a
        // state.
        if (ssid == null || password == null) {
            throw new IllegalArgumentException("Mandatory params(SSID/Password) shouldn't be " +
                    "null");
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            logger.withText("ACCESS_FINE_LOCATION is not allowed");
            setState(11);
            return;
        }

        if (!WifiUtils.isLocationEnabled(context)) {
            logger.withText("Location service is not enabled");
            setState(12);
            return;
        }

        boolean success = wifiManager.isWifiEnabled();
        if (!success) {
            // Apps can switch Wi-Fi on only below Q, and the scan waits until the radio is enabled;
            // from Q on the user is told through state 13.
            if (!WifiUtils.isAndroidQOrLater()) {
                // If enabling is accepted, the scan waits for wifiEnabledReceiver; if it is
                // refused, the scan runs anyway and may fall back to cached results.
                if (wifiManager.setWifiEnabled(true)) {
                    WifiUtils.registerReceiver(context, wifiEnabledReceiver,
                            new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
                } else {
                    startScan();
                }

            } else {
                setState(13);
            }
        } else {
            startScan();
        }

    }

    /**
     * Retry logic to check if connected to wifi
     */

    public void startIntervalCheck() {
        logger.withText("startIntervalCheck");
        // Ticks at 0, 20, 40 and 60 seconds, then completes; each tick that finds the network
        // connected posts 1, so 1 can be posted more than once.
        disposables.add(
                Observable.interval(0L, 20L, TimeUnit.SECONDS)
                        .take(4L)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(Long obj) {
                                if (WifiUtils.isConnectedTo(wifiManager, ssid)) {
                                    logger.withText("success on IntervalCheck");
                                    setState(1);

                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {


                            }
                        }));
    }


    /**
     * Execute an action if operation not completed in 90 Sec.
     */
    private void startTimeout() {
        logger.withText("startTimeout");
        // Fires once, 90 seconds later, on the main-thread scheduler unless release clears it
        // first; it runs whether or not the polling check already posted success.
        Disposable disposable = Completable
                .complete()
                .subscribeOn(schedulers.io())
                .delay(90, TimeUnit.SECONDS)

                .observeOn(schedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {

                        // Reads the scanResult field when the timer fires, not when it was
                        // started.
                        executeOnTimeout(wifiManager, scanResult);

                    }
                })
                .subscribe();
        disposables.add(disposable);

    }


    /**
     * Execute an action after 10 secs.
     */
    private void checkConnectivityAfterDelay() {
        logger.withText("checkConnectivityAfterDelay");
        // One-shot 10-second delay, cancelled by release like the other timers.
        Disposable disposable = Completable
                .complete()
                .subscribeOn(schedulers.io())
                .delay(10, TimeUnit.SECONDS)

                .observeOn(schedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {

                        // Only success is posted; if the network is not connected yet, nothing is
                        // posted here.
                        if (WifiUtils.isConnectedTo(wifiManager, ssid)) {
                            setState(1);
                        }
                    }
                })
                .subscribe();
        disposables.add(disposable);

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }


    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);

        // With the radio off, state 13 is posted and the connector check is skipped.
        boolean state = wifiManager.isWifiEnabled();
        if (!state) {
            setState(13);
            return;
        }


        // A missing connector counts as available; otherwise a false isScanAvailable posts 4.
        boolean result = connector == null || connector.isScanAvailable(context);
        if (!result) {
            logger.withText("onResume  getWifiChangeStateFromQAndR ERROR_CANCELED");
            setState(4);
        }
    }


    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }


    /**
     * Clean up for wifi connection
     */

    public void release() {

        // Despite its name, connector.startScan is the connector's teardown here: it unregisters
        // its receivers, and the suggestion connector also drops its approval listener.
        if (connector != null) {
            connector.startScan();
        }
        WifiUtils.unregisterReceiver(context, scanReceiver);
        WifiUtils.unregisterReceiver(context, wifiEnabledReceiver);
        // clear() rather than dispose() keeps the container usable, so connect can run again after
        // release.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }


    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }


}
