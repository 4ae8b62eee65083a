/*
 * Assigns the given tracker to the analytics2 field of an AddAccountStep1FragmentNew.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import analytics.AnalyticsTracker;

public final class EmptySsidFragmentFieldInjector {
  public static void injectAnalytics(AddAccountStep1FragmentNew instance,
      AnalyticsTracker analytics) {
    instance.analytics2 = analytics;
  }
}
