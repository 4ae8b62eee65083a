/*
 * Result state for a nickname change: loading defaults false, message null, status code 0.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.ui.ErrorHolder;

public abstract class NickNameChangeState extends ErrorHolder {

    public static class NickNameChangeResult extends NickNameChangeState {
        boolean loading = false;
        String message;
        int statusCode;
    }
}
