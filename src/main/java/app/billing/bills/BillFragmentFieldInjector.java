/*
 * Assigns the given AnalyticsTracker to a BillFragment's package-visible analyticsTracker field.
 */
package app.billing.bills;

import analytics.AnalyticsTracker;

public final class BillFragmentFieldInjector {
  public static void injectAnalyticsTracker(BillFragment billFragment,
      AnalyticsTracker analyticsTracker) {
    billFragment.analyticsTracker = analyticsTracker;
  }
}
