/*
 * Assigns an analytics tracker to a HomeFragment's package-visible analyticsTracker field from
 * outside that class.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import analytics.AnalyticsTracker;

public final class HomeFragmentFields {
  public static void setAnalytics(HomeFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
