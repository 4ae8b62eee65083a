/*
 * Static setters for AuthFragment's members: the AnalyticsTracker passed as factory goes into
 * analytics, and the TextHelper passed as navigator goes into accountNumberFormatter.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import analytics.AnalyticsTracker;

import app.util.TextHelper;

public final class AuthFragmentMembersInjector {
  public static void injectFactory(AuthFragment instance, AnalyticsTracker factory) {
    instance.analytics = factory;
  }

  public static void injectNavigator(AuthFragment instance,
                                     TextHelper navigator) {
    instance.accountNumberFormatter = navigator;
  }
}
