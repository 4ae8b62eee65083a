/*
 * Writes the given tracker into the package-private analytics field of a
 * TroubleShootingThirdPartyModemFragment, overwriting any prior value, null included.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import analytics.AnalyticsTracker;

/**
 * Injector for {@link TroubleShootingThirdPartyModemFragment}
 */
public final class TroubleShootingThirdPartyModemFragmentMembersInjector {

    public static void setAnalytics(TroubleShootingThirdPartyModemFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

}
