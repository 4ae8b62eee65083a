/*
 * Assigns the AnalyticsTracker to BrightSpeedDayOnePlusFragment's package-visible analytics field,
 * which its page and click tracking use.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import analytics.AnalyticsTracker;

public final class BrightSpeedDayOnePlusSetters {
    public static void setAnalytics(BrightSpeedDayOnePlusFragment instance,
            AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
