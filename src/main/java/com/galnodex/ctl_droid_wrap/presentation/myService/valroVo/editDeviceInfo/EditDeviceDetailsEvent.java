package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo;

import app.ui.ErrorHolder;

/**
 * This class represents a state or event associated with
 * EditDeviceDetailsFragment status.
 */
public class EditDeviceDetailsEvent extends ErrorHolder {

    /**
     * Update of the save request.
     */
    public static class Update extends EditDeviceDetailsEvent {

        /**
         * True if currently loading.
         */
        public boolean loading = false;

        /**
         * Save device info request status: 1 failed, 2 succeeded.
         */
        int status;
    }
}
