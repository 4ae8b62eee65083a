/*
 * Static helper that assigns the analytics tracker to the fragment's package-visible analytics12
 * field.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import analytics.AnalyticsTracker;

public final class CreateEditGroupFragmentInjector {
    public static void injectAnalytics(CreateEditGroupFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analytics12 = analyticsTracker;
    }
}
