/*
 * Writes the analytics tracker straight onto the unverified fragment's field, so that field must
 * stay visible from this package.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import analytics.AnalyticsTracker;

public final class UnverifiedFragmentInjector {
  public static void injectAnalytics(BelreNiaNiceWorkUnverifiedFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
