package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

/**
 * Sets analytics, which setupHint uses.
 */
public final class NickNameChangeDialogMembersInjector {
  public static void injectAnalytics(NickNameChangeDialogFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
