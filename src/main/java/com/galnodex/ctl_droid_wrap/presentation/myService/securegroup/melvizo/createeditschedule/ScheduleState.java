/*
 * Error-carrying result state; the nested mutable variant adds a numeric result code.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule;

import app.ui.ErrorHolder;

public class ScheduleState extends ErrorHolder {
    public static class MutableScheduleState extends ScheduleState {
        int resultCode;
    }
}
