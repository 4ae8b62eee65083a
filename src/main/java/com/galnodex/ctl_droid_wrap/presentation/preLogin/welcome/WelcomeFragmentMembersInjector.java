/*
 * Writes the analytics field of a WelcomeFragment directly, which works because that field is
 * package-private in this same package.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.welcome;

import analytics.AnalyticsTracker;

public final class WelcomeFragmentMembersInjector {
    
    public static void injectAnalytics(
            WelcomeFragment fragment,
            AnalyticsTracker analytics
    ) {
        fragment.analytics = analytics;
    }
}
