/*
 * Writes the given tracker into the package-private analytics field of a
 * TroubleShootingTipTwoFragment, overwriting any prior value.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import analytics.AnalyticsTracker;

/**
 * Injector field for {@link TroubleShootingTipTwoFragment}.
 */
public final class TroubleShootingTipTwoFragmentMembersInjector {

    public static void setAnalytics(TroubleShootingTipTwoFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

}
