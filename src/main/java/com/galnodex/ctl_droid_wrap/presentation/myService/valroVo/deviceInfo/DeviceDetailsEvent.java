package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

import app.ui.ErrorHolder;

/**
 * States and events around device details.
 */
public class DeviceDetailsEvent extends ErrorHolder {

    /**
     * The device details UI state.
     */
    public static class Loaded extends DeviceDetailsEvent {

        /**
         * The device identifier.
         */
        public String deviceId;

        /**
         * {@code true} if loading now
         */
        public boolean loading = false;

        /**
         * {@code true} if the current content has changed.
         */
        public boolean changed = false;

        /**
         * Device status.
         */
        public int status;

        /** {@code true} while the request pauses the device, {@code false} while it resumes it. */
        public boolean pausing;

        /** 1 when the request failed, with the server's text in errorMessage. */
        public int errorType;
        public String errorMessage;
    }
}
