/*
 * Assigns the analytics tracker straight into the dialog's package-visible field, replacing any
 * earlier value.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import analytics.AnalyticsTracker;

public final class BillAndPaymentDialogMembersInjector {
    public static void injectAnalytics(BillAndPaymentDialog instance,
            AnalyticsTracker analytics) {
        instance.analytics3 = analytics;
    }
}
