/*
 * Sets the fragment's package-visible analytics field directly, so an injector can supply the
 * tracker without a setter.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import analytics.AnalyticsTracker;

public final class CreateAcodProfileAnalyticsBinder {
    public static void setAnalytics(CreateAcodProfileFragment fragment, AnalyticsTracker analyticsTracker) {
        fragment.analytics = analyticsTracker;
    }
}
