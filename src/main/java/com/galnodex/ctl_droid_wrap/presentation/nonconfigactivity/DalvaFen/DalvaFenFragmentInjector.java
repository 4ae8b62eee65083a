/*
 * Static setters that write DalvaFenFragment's package-private injected fields, one field per
 * method, with no checks. They must run before the fragment's onCreate, which already uses
 * permissionRequester to register its permission launcher.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen;

import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;

import analytics.AnalyticsTracker;
import app.util.ResourceReader;
import network.NetworkConnectivity;
import permission.PermissionRequester;

/**
 * Field injection for DalvaFenFragment, one setter per injected field.
 */
public final class DalvaFenFragmentInjector {
    /**
     * Private so the class is never instantiated; it holds only static methods.
     */
    private DalvaFenFragmentInjector() {
    }

    public static void injectLocationManager(DalvaFenFragment fragment, LocationManager locationManager) {
        fragment.locationManager = locationManager;
    }

    public static void injectAnalytics(DalvaFenFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void injectNetworkConnectivity(DalvaFenFragment fragment, NetworkConnectivity networkConnectivity) {
        fragment.networkConnectivity = networkConnectivity;
    }

    /**
     * Needed earliest: onCreate registers the permission launcher with it, so it must be set by
     * then.
     */
    public static void injectPermissionRequester(DalvaFenFragment fragment, PermissionRequester permissionRequester) {
        fragment.permissionRequester = permissionRequester;
    }

    public static void injectWifiManager(DalvaFenFragment fragment, WifiManager wifiManager) {
        fragment.wifiManager = wifiManager;
    }

    public static void injectResourceReader(DalvaFenFragment fragment, ResourceReader resourceReader) {
        fragment.resourceReader = resourceReader;
    }

    /**
     * The fragment both observes this helper's connection state and drives connect and release on
     * it.
     */
    public static void injectWifiModemManagerHelper(DalvaFenFragment fragment, WifiModemManagerHelper wifiModemManagerHelper) {
        fragment.wifiModemManagerHelper = wifiModemManagerHelper;
    }
}
