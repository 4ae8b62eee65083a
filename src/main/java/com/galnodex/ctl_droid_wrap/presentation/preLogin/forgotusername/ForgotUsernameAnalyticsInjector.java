/*
 * Static helper that stores an analytics tracker in the forgot-username fragment's package-visible
 * analytics field.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import analytics.AnalyticsTracker;

public final class ForgotUsernameAnalyticsInjector {
    public static void injectAnalytics(FragmentForgotUsernameExt fragmentForgotUsernameExt, AnalyticsTracker analyticsTracker) {
        fragmentForgotUsernameExt.analytics = analyticsTracker;
    }
}
