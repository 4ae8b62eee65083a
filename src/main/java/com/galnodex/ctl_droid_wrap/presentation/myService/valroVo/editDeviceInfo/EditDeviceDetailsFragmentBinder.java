/*
 * Assigns the tracker into the edit fragment's package-visible analytics field; it must run before
 * onCreateView, which records a page view with it.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo;

import analytics.AnalyticsTracker;

/**
 * Late-bindings.
 */
public final class EditDeviceDetailsFragmentBinder {
    /**
     * Analytics late-binding.
     *
     * @param fragment         fragment
     * @param analyticsTracker analyticsTracker
     */
    public static void bindAnalytics(EditDeviceDetailsFragment fragment,
                                     AnalyticsTracker analyticsTracker) {
        fragment.analytics10 = analyticsTracker;
    }
}
