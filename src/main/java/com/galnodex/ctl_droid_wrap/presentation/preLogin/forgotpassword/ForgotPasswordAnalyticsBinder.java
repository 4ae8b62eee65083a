/*
 * Assigns the given AnalyticsTracker to the fragment's package-private analytics field, which the
 * fragment uses for page and action tracking.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

import analytics.AnalyticsTracker;

public final class ForgotPasswordAnalyticsBinder {
  public static void bindAnalytics(FragmentForgotPasswordExt target, AnalyticsTracker service) {
    target.analytics = service;
  }
}
