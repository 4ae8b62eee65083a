package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.ui.ErrorHolder;

/**
 * State of a profile field change (user name, email, password, names): loading, and on failure a
 * status code with the message, or the cause.
 */
public abstract class FieldChangeState extends ErrorHolder {

    public static class FieldChangeSuccessState extends FieldChangeState {
        /**
         * Starts as loading with status 0 and no message; the fields are package-visible, so only
         * this package sets them.
         */
        boolean loading = true;
        int statusCode = 0;
        String message;

        public boolean getLoading() {
            return loading;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getMessage() {
            return message;
        }

        /**
         * cause is inherited from ErrorHolder.
         */
        public Throwable getCause() {
            return cause;
        }
    }
}
