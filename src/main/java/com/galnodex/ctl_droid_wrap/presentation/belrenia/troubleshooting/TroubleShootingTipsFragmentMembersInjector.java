/*
 * Assigns the supplied tracker to the analytics field of a TroubleShootingTipsFragment, accepting
 * null and overwriting earlier values.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import analytics.AnalyticsTracker;

/**
 * Injector field for {@link TroubleShootingTipsFragment}.
 */
public final class TroubleShootingTipsFragmentMembersInjector {

    public static void setAnalytics(TroubleShootingTipsFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

}
