/*
 * Sets the analytics field of an AddAccountSuccessFragmentNew to the given tracker.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import analytics.AnalyticsTracker;

public final class DialogHelper {
  public static void injectAnalytics(AddAccountSuccessFragmentNew instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
