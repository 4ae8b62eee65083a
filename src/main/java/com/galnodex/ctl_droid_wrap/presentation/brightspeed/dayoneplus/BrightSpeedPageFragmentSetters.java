/*
 * Assigns the AnalyticsTracker to BrightSpeedDayOnePlusPageFragment's package-visible analytics
 * field, read by its page and click tracking.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import analytics.AnalyticsTracker;

public final class BrightSpeedPageFragmentSetters {
    public static void setAnalytics(BrightSpeedDayOnePlusPageFragment instance,
            AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

}
