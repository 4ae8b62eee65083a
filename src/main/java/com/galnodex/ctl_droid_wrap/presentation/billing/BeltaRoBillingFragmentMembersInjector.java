/*
 * Writes the analytics tracker straight into the fragment's package-visible analytics field, with
 * no checks or other setup.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing;

import analytics.AnalyticsTracker;

public final class BeltaRoBillingFragmentMembersInjector {

    public static void injectAnalytics(BeltaRoBillingFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
