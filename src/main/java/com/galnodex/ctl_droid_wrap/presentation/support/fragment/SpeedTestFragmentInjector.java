/*
 * Interface SpeedTestFragmentBase casts its component to when injecting SpeedTestFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

public interface SpeedTestFragmentInjector {
    void injectFragment(SpeedTestFragment fragment);
}
