/*
 * Writes the analytics tracker into a payment history fragment's package-visible analytics field.
 */
package billing.paymenthistory;

import analytics.AnalyticsTracker;

public final class PaymentHistoryFieldInjector {
  public static void injectField(PaymentHistoryFragment paymenthistory,
      AnalyticsTracker analytics) {
    paymenthistory.analytics = analytics;
  }
}
