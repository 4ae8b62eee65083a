/*
 * Contract that BrightSpeedDayOnePlusHiltFragment.injectOnce casts its component to, receiving a
 * BrightSpeedDayOnePlusFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

public interface BrightSpeedDayOnePlusFragmentInjector {
    void injectFragment(BrightSpeedDayOnePlusFragment fragment);
}
