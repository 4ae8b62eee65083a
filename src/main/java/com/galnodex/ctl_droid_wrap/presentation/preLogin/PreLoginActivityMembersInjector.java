package com.galnodex.ctl_droid_wrap.presentation.preLogin;

import analytics.AnalyticsTracker;

import scheduler.SchedulerProvider;

/**
 * Field injection helpers for PreLoginActivity; the target fields must stay package-visible.
 */
public final class PreLoginActivityMembersInjector {
  public static void injectAnalytics(PreLoginActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSchedulerProvider(PreLoginActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
