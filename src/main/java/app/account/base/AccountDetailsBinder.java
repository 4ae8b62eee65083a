/*
 * Writes an AnalyticsTracker into the analyticsManager field of a C2EAccountDetailsFragmentKt, so
 * injection code can set that dependency from outside.
 */
package app.account.base;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsFragmentKt;

public final class AccountDetailsBinder {
  public static void setInjector(C2EAccountDetailsFragmentKt component,
      AnalyticsTracker analyticsManager) {
    component.analyticsManager = analyticsManager;
  }
}
