/*
 * Performs Hilt member injection for the assign-device fragment by writing the AnalyticsTracker
 * straight into the fragment's package-visible field.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import analytics.AnalyticsTracker;

/**
 * Hilt
 **/
public final class ManageAssignDeviceFragmentBinder {

    public static void setBinding(ManageAssignDeviceFragment manageAssignDeviceFragment, AnalyticsTracker analyticsTracker) {
        manageAssignDeviceFragment.analyticsTracker = analyticsTracker;
    }

}
