/*
 * Sets a BlockContentFragment's package-private analytics field directly, so callers in this
 * package can supply the tracker.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import analytics.AnalyticsTracker;

public final class BlockContentFragmentInjector {

    public static void injectAnalytics(BlockContentFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

}
