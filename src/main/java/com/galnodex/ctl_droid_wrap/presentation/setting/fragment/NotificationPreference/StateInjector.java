/*
 * Sets the analytics tracker field of a NotificationPreferenceFragment, assigning the tracker
 * exactly as given.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import analytics.AnalyticsTracker;

public final class StateInjector {
    public static void injectState(NotificationPreferenceFragment instance,
                                   AnalyticsTracker analyticsTracker) {
        instance.analytics = analyticsTracker;



    }
}
