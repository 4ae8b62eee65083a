/*
 * Assigns the analytics tracker into BeltaRoMyServicesFragment's package-private field, which this
 * class reaches through shared package access.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import analytics.AnalyticsTracker;

public final class BeltaRoMyServicesMembersInjector {

    public static void injectAnalytics(BeltaRoMyServicesFragment instance,
                                       AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
