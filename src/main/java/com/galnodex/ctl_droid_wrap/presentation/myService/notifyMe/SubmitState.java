/*
 * Form submission states; Progress carries the loading flag, the status, a failure message and a
 * cause inherited from ErrorHolder.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

import app.ui.ErrorHolder;

public abstract class SubmitState extends ErrorHolder {

    public static class Progress extends SubmitState {
        public int status; // 2 on success, 1 on failure
        boolean loading = false;
        String message;
    }
}
