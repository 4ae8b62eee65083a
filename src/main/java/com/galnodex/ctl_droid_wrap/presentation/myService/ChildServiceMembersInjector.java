/*
 * Writes the analytics tracker into MyServiceInternetFragment's package-private field, reached
 * through shared package access.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import analytics.AnalyticsTracker;

public final class ChildServiceMembersInjector  {

    public static void injectAnalytics(MyServiceInternetFragment instance,
                                       AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
