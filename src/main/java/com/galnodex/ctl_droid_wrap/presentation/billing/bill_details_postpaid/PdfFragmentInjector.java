/*
 * Field-injection helper that stores the analytics tracker in PDFFragment's package-private
 * analytics4 field.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import analytics.AnalyticsTracker;

public final class PdfFragmentInjector {

  public static void setAnalytics(PDFFragment fragment, AnalyticsTracker analytics) {
    fragment.analytics4 = analytics;
  }

}
