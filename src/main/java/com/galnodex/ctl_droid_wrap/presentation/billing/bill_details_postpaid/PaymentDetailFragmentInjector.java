/*
 * Field-injection helper that writes the analytics tracker into the payment-detail fragment's
 * package-private analytics5 field.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import analytics.AnalyticsTracker;

public final class PaymentDetailFragmentInjector {

  public static void setAnalytics(PaymentDetailPostPaidFragment fragment, AnalyticsTracker analytics) {
    fragment.analytics5 = analytics;
  }

}
