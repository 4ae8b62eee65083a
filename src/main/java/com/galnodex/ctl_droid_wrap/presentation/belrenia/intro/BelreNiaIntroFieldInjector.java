/*
 * Static setter that writes the intro fragment's package-private metrics field, so it must share
 * that package.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

import analytics.AnalyticsTracker;

public final class BelreNiaIntroFieldInjector {
    public static void setMetrics(BelreNiaIntroFragment fragment, AnalyticsTracker value) {
        fragment.metrics = value;
    }
}
