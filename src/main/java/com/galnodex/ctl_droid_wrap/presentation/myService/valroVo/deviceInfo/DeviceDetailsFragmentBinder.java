package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

import analytics.AnalyticsTracker;

/**
 * A class which is used to perform late-bindings on the DeviceDetailsFragment.
 */
public final class DeviceDetailsFragmentBinder {
    /**
     * Inject the instance of the analyticsTracker.
     *
     * @param fragment         The DeviceDetailsFragment to inject
     * @param analyticsTracker the analyticsTracker instance.
     */
    public static void bindAnalytics(DeviceDetailsFragment fragment, AnalyticsTracker analyticsTracker) {
        // Assigns the field directly, so the fragment must be in the same package and the tracker
        // is only usable after this runs.
        fragment.analyticsTracker = analyticsTracker;
    }
}
