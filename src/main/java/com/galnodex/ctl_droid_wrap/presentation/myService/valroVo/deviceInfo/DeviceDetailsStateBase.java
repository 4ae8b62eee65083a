package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

/**
 * Various posted states.
 */
public abstract class DeviceDetailsStateBase {

    /**
     * The default state.
     */
    public static class DefaultDeviceDetailsState extends DeviceDetailsStateBase {

        /**
         * A count, 1 by default.
         */
        public int count = 1;

        /**
         * {@code true} if the viewmodel is dirty.
         */
        boolean dirty = false;
    }
}
