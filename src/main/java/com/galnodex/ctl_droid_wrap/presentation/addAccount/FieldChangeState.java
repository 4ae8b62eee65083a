/*
 * Assigns the given tracker to the analytics field of an AddAccountStep2FragmentNew.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import analytics.AnalyticsTracker;

public final class FieldChangeState {
  public static void injectAnalytics(AddAccountStep2FragmentNew instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
