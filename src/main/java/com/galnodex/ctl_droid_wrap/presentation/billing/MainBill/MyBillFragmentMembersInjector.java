/*
 * Assigns the analytics tracker directly to MyBillFragment's analytics field, which is reachable
 * through package access.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

import analytics.AnalyticsTracker;

public final class MyBillFragmentMembersInjector {

    public static void injectAnalytics(MyBillFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
