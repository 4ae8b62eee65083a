/*
 * Assigns the given tracker to the fragment's package-private presenter field, which onCreateView
 * uses unguarded.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import analytics.AnalyticsTracker;

public final class EmbargoAccountFragmentMembers {
  public static void injectPresenter(EmbargoAccountFragment instance, AnalyticsTracker presenter) {
    instance.presenter = presenter;
  }
}
