/*
 * Sets the analytics field of a RestartModemDialogFragment directly, overwriting any tracker
 * already assigned there.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import analytics.AnalyticsTracker;

public final class RestartModemDialogAnalyticsInjector {
    public static void injectAnalytics(RestartModemDialogFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
