/*
 * Static setter that assigns the manual entry fragment's package-private metrics field, which is
 * why it lives in that package.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry;

import analytics.AnalyticsTracker;

public final class BelreNiaScanManualEntryFieldInjector {
    public static void setMetrics(BelreNiaScanManualEntryFragment fragment, AnalyticsTracker value) {
        fragment.metrics = value;
    }
}
