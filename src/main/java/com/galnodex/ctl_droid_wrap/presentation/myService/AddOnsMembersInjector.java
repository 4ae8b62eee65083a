/*
 * Assigns the analytics tracker straight into AddOnsFragment's package-private field.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import analytics.AnalyticsTracker;

public final class AddOnsMembersInjector  {

    public static void injectAnalytics(AddOnsFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
