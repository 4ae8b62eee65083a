/*
 * Writes the analytics tracker straight onto the empty-SSID fragment's field, so that field must
 * stay visible from this package.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import analytics.AnalyticsTracker;

public final class EmptySsidFragmentFieldInjector {
  public static void injectAnalytics(BelreNiaNiceWorkEmptySSIDFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
