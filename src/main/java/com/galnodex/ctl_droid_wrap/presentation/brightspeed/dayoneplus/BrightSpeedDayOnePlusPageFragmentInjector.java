/*
 * Contract that BrightSpeedDayOnePlusBaseFragment.injectOnce casts its component to, receiving a
 * BrightSpeedDayOnePlusPageFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

public interface BrightSpeedDayOnePlusPageFragmentInjector {
    void injectPageFragment(BrightSpeedDayOnePlusPageFragment fragment);
}
