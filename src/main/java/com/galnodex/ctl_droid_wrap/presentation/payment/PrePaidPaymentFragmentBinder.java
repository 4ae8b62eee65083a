package com.galnodex.ctl_droid_wrap.presentation.payment;

import analytics.AnalyticsTracker;

/**
 * Sets the analytics tracker on a {@link PrePaidPaymentFragment}.
 */
public final class PrePaidPaymentFragmentBinder {

    /**
     * Sets the package-visible analytics field, which logAnalytics needs before onCreate runs.
     */
    public static void setAnalytics(PrePaidPaymentFragment object, AnalyticsTracker obj) {
        object.analytics = obj;
    }
}
