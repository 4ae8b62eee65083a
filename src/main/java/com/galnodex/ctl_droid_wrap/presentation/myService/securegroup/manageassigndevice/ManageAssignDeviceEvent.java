/*
 * Events the assign-device screen emits; ErrorEvent carries a failure cause through ErrorHolder.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import app.ui.ErrorHolder;

public abstract class ManageAssignDeviceEvent extends ErrorHolder {

    public static class ErrorEvent extends ManageAssignDeviceEvent {
    }
}
