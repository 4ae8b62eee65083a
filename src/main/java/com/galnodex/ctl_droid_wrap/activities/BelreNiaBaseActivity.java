package com.galnodex.ctl_droid_wrap.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;

import scheduler.AppSchedulerProvider;

/**
 * Base of the Wi-Fi self-install steps that run the modem checks: an older screen (BaseActivity)
 * that joins the modem's Wi-Fi through WifiModemManagerHelper and asks for the location
 * permission that the Wi-Fi scan needs. The step hears the outcome through the four callbacks.
 */
public abstract class BelreNiaBaseActivity extends BaseActivity {
    /** Request code of the location permission prompt. */
    private static final int LOCATION_PERMISSION_REQUEST = 215;
    private WifiModemManagerHelper wifiModemHelper;

    /** The phone joined the modem's Wi-Fi. */
    public abstract void onWifiConnected();

    /** The modem's Wi-Fi could not be joined. */
    public abstract void onWifiConnectionFailed();

    /** The location permission the Wi-Fi scan needs was refused. */
    public abstract void onLocationServicesDenied();

    /** Location must be on (and the permission is there): the step checks the location settings. */
    public abstract void onLocationSettingsRequired();

    /** Joins the modem's Wi-Fi network; the outcome arrives through the callbacks above. */
    public void connectToWifi(String ssid, String password) {
        // The helper is built once per activity and reused on later calls. Building it again would
        // add a second lifecycle observer and a second state observer, so every state would be
        // handled twice.
        if (wifiModemHelper == null) {
            wifiModemHelper = new WifiModemManagerHelper(this,
                    (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE),
                    (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE), new AppSchedulerProvider());
            getLifecycle().addObserver(wifiModemHelper);
            // LiveData delivers states only while this activity is at least started, and drops the
            // observer when the activity is destroyed.
            wifiModemHelper.getConnectionState().observe(this, this::onWifiStateChanged);
        }
        // Credentials are set again on every call before connect, so a retry with another network
        // name uses the new ones.
        wifiModemHelper.setCredentials(ssid, password);
        wifiModemHelper.connect();
    }

    /** States of WifiModemManagerHelper: 1 connected, 11 no location permission, 12 location off, others failed. */
    private void onWifiStateChanged(Integer state) {
        // A null state carries no outcome and is ignored.
        if (state == null) {
            return;
        }
        switch (state) {
            case 1:
                // The helper is released on the end states (connected or failed). For 11 and 12 it
                // is kept, so a later connectToWifi call reuses it after the permission or the
                // setting is dealt with.
                wifiModemHelper.release();
                onWifiConnected();
                break;
            case 11:
                onLocationServicesDenied();
                break;
            case 12:
                onLocationSettingsRequired();
                break;
            default:
                wifiModemHelper.release();
                onWifiConnectionFailed();
                break;
        }
    }

    /** The fine location permission (needed to scan for the modem's Wi-Fi) is not granted yet. */
    public boolean needsLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of other request codes are left to the super call.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty result array means the prompt was cancelled, which counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With the permission granted, location settings are the next requirement, the
                // same as state 12.
                onLocationSettingsRequired();
            } else {
                onLocationServicesDenied();
            }
        }
    }

    /** The phone has a network connection, like isNetworkConnected. */
    public boolean isInternetAvailable() {
        return isNetworkConnected();
    }

    /** Checks the connection, like checkInternet (alerting when there is none, if asked). */
    public boolean checkNetworkConnection(boolean showAlert) {
        return checkInternet(showAlert);
    }

    /** Opens an outside app or page, like startActivitySafely. */
    public void launchExternal(Intent intent) {
        startActivitySafely(intent);
    }
}
