/*
 * Static helper whose only effect is storing the given AnalyticsTracker in SupportFragment's
 * analytics field.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import analytics.AnalyticsTracker;

public final class SupportFragmentFieldInjector {
  public static void setPresenter(SupportFragment fragment, AnalyticsTracker tracker) {
    fragment.analytics = tracker;
  }
}
