/*
 * Writes the tracker, passed as presenter, into the OverViewFragmentExt instance's analytics
 * field.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import analytics.AnalyticsTracker;

public final class OverViewFragmentExtMembers {
  public static void injectPresenter(OverViewFragmentExt instance, AnalyticsTracker presenter) {
    instance.analytics = presenter;
  }
}
