package com.galnodex.ctl_droid_wrap.presentation.myService;

import analytics.AnalyticsTracker;

public final class MyServiceFragmentBinder {
    /**
     * Writes analyticsTracker on MyServiceFragment; the field name differs from
     * MyServicePhoneFragment's.
     */
    public static void bindAnalytics(MyServiceFragment fragment, AnalyticsTracker analytics) {
        fragment.analyticsTracker = analytics;
    }
}
