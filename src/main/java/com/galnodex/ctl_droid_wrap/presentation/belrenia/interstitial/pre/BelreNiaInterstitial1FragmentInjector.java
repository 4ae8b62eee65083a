/*
 * Copies six dependencies into fields of a BelreNiaInterstitial1Fragment through static setters,
 * one field per call and with no checks, so a null argument is stored as is and the order of calls
 * does not matter.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

import android.net.wifi.WifiManager;

import app.util.ResourceReader;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;

import network.NetworkConnectivity;

import permission.PermissionRequester;

public final class BelreNiaInterstitial1FragmentInjector {
  /**
   * Stores the AnalyticsTracker in the fragment's analytics field; here, as in the other setters,
   * parameter names differ from the field filled, so match each setter by the field it writes.
   */
  public static void setPresenter(BelreNiaInterstitial1Fragment instance,
      AnalyticsTracker presenter) {
    instance.analytics = presenter;
  }

  /**
   * Puts a PermissionRequester into the eventSourceFactory field.
   */
  public static void setEventTracker(BelreNiaInterstitial1Fragment instance,
      PermissionRequester eventTracker) {
    instance.eventSourceFactory = eventTracker;
  }

  public static void setWifiManager(BelreNiaInterstitial1Fragment instance,
      WifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  /**
   * Puts a NetworkConnectivity into the networkAvailability field.
   */
  public static void setModemStatusProvider(BelreNiaInterstitial1Fragment instance,
      NetworkConnectivity modemStatusProvider) {
    instance.networkAvailability = modemStatusProvider;
  }

  /**
   * Puts a ResourceReader into the connectivityChecker field.
   */
  public static void setConnectionMonitor(BelreNiaInterstitial1Fragment instance,
      ResourceReader connectionMonitor) {
    instance.connectivityChecker = connectionMonitor;
  }

  public static void setWifiModemManagerHelper(BelreNiaInterstitial1Fragment instance,
      WifiModemManagerHelper wifiModemManagerHelper) {
    instance.wifiModemHelper = wifiModemManagerHelper;
  }
}
