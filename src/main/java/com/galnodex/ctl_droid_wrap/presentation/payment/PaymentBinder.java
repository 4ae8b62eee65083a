package com.galnodex.ctl_droid_wrap.presentation.payment;

import analytics.AnalyticsTracker;

/**
 * Sets the analytics tracker of a {@link PostPaidPaymentFragment}.
 */
public final class PaymentBinder {

	/**
	 * Writes the field directly, so it must be called before the fragment reads its tracker.
	 */
	public static void setPaymentOptions(PostPaidPaymentFragment view, AnalyticsTracker analyticsTracker) {
		view.analyticsTracker = analyticsTracker;
	}
}
