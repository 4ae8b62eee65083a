package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

/**
 * A Hilt injector for the DeviceDetailsFragment.
 */
public interface DeviceDetailsInjector {

    /**
     * Called once per fragment instance from inject(), which casts the generated component to this
     * interface before calling it.
     */
    void injectFragment(DeviceDetailsFragment fragment);
}
