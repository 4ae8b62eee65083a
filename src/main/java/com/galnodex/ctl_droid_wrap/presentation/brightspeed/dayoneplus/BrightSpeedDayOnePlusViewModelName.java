/*
 * Gives BrightSpeedDayOnePlusViewModel's fully qualified class name as a constant string.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

public final class BrightSpeedDayOnePlusViewModelName {
    public static String viewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusViewModel";
    }
}
