/*
 * Sets the package-private analytics field on a TroubleShootingContactFragment instance, replacing
 * any earlier value without checking for null.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import analytics.AnalyticsTracker;

/**
 * Injector for {@link TroubleShootingContactFragment}
 */
public final class TroubleShootingContactFragmentMembersInjector {

    public static void setAnalytics(TroubleShootingContactFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

}
