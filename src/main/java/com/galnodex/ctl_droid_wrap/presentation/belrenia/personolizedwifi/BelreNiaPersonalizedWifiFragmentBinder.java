/*
 * Static setters that assign the fragment's analytics tracker and resource reader fields. Despite
 * its name, setNavigator stores an AnalyticsTracker.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import app.util.ResourceReader;

import analytics.AnalyticsTracker;

public final class BelreNiaPersonalizedWifiFragmentBinder {

  public static void setNavigator(BelreNiaPersonalizedWifiFragment belreNiaPersonolizedWifiFragment, AnalyticsTracker navigator) {
    belreNiaPersonolizedWifiFragment.analyticsTracker = navigator;
  }

  public static void setResourceProvider(BelreNiaPersonalizedWifiFragment belreNiaPersonolizedWifiFragment, ResourceReader resourceProvider) {
    belreNiaPersonolizedWifiFragment.resourceReader = resourceProvider;
  }
}
