/*
 * Assigns the analytics tracker into AccessScheduleDialogFragment's package-private field, which
 * the fragment reads from onCreate onward.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import analytics.AnalyticsTracker;

public final
class AccessScheduleDialogFragmentInjector
{
    public static void injectAnalytics(AccessScheduleDialogFragment instance,
            AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }
}
