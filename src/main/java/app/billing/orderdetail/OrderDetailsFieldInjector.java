/*
 * Assigns the given AnalyticsTracker to the analyticsManager field of an OrderDetailsFragmentKt.
 * That field must be public, since it sits in another package.
 */
package app.billing.orderdetail;

import com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsFragmentKt;

import analytics.AnalyticsTracker;

public final class OrderDetailsFieldInjector {
  public static void injectAnalyticsTracker(OrderDetailsFragmentKt orderDetailsFragmentKt,
      AnalyticsTracker analyticsTracker) {
    orderDetailsFragmentKt.analyticsManager = analyticsTracker;
  }
}
