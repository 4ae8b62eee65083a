/*
 * Sets the package-private analytics field on a TroubleShootingModemTipsFragment instance,
 * replacing any earlier value without checking for null.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import analytics.AnalyticsTracker;

/**
 * Injector for {@link TroubleShootingModemTipsFragment}
 */
public final class TroubleShootingModemTipsFragmentMembersInjector {

    public static void setAnalytics(TroubleShootingModemTipsFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

}
