/*
 * Assigns the given AnalyticsTracker to a MyServicePhoneFragment's analytics field, replacing any
 * earlier value.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import analytics.AnalyticsTracker;

public final class MyServiceFragmentInjector {
    public static void injectAnalytics(MyServicePhoneFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
