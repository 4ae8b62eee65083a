/*
 * Copies a Handler and an AnalyticsTracker straight into the package-visible fields of the
 * device-detail fragment, one static setter per field, with no checks.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import android.os.Handler;

import analytics.AnalyticsTracker;

public final class FragmentFieldInjector {

  public static void setHandler(
      ManageAssignDeviceFromDeviceDetailFragment fragment, Handler handler) {
    fragment.handler = handler;
  }

  public static void setAnalytics(
      ManageAssignDeviceFromDeviceDetailFragment fragment, AnalyticsTracker analytics) {
    fragment.analytics = analytics;
  }
}
