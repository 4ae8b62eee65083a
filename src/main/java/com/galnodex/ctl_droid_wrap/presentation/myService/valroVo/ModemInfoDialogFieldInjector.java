/*
 * Writes the given tracker into the fragment's package-private analytics field, which onCreateView
 * needs set.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo;

import analytics.AnalyticsTracker;

public final class ModemInfoDialogFieldInjector {
    public static void setAnalytics(
        ModemInfoDialogFragment instance, 
        AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
