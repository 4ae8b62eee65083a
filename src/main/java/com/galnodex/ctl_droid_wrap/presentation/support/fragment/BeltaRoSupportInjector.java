package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

/**
 * Component entry point that fills in BeltaRoSupportFragment's dependencies.
 */
public interface BeltaRoSupportInjector {
    void inject(BeltaRoSupportFragment fragment);
}
