/*
 * Events posted after a profile submission; resultCode takes RESULT_SUCCESS or RESULT_FAILURE, and
 * stays 0 while loading.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import app.ui.ErrorHolder;

public abstract class CreateAcodProfileEvent extends ErrorHolder {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    public static class Submission extends CreateAcodProfileEvent {
        boolean loading;
        int resultCode;
        String username;
    }
}
