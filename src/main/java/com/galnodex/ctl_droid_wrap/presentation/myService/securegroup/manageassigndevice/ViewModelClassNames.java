/*
 * Supplies the view model's fully qualified class name as a string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

/**
 * Hilt
 **/
public final class ViewModelClassNames {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceViewModel";
    }
}
