/*
 * Sets SettingFragment's analytics field from outside the class, for dependency injection into the
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

public final class SettingFragmentMembersInjector {
  public static void injectFactory(SettingFragment instance, AnalyticsTracker factory) {
    instance.analytics = factory;
  }
}
