package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

/**
 * Sets the analytics field of BeltaRoSettingsFragment from outside the class.
 */
public final class BeltaRoSettingsFragmentMembersInjector {
  public static void injectFactory(BeltaRoSettingsFragment instance,
      AnalyticsTracker factory) {
    instance.analytics = factory;
  }
}
