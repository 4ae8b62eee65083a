/*
 * Assigns an analytics tracker to a HomeAlertFragment's package-private field from outside that
 * class.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import analytics.AnalyticsTracker;

public final class AlertFragmentFields {
  public static void setAnalytics(HomeAlertFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
