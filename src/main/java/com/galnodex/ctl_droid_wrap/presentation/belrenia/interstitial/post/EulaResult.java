/*
 * Result posted by the view model; its Status subclass carries the numeric status and analytics
 * error, and the cause field is inherited from ErrorHolder.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import app.ui.ErrorHolder;

public abstract class EulaResult extends ErrorHolder {

    public static class Status extends EulaResult {

        public int status;

        String analyticsError;

        public Status(int status, String analyticsError) {

            this.status = status;
            this.analyticsError = analyticsError;

        }
    }

    public static EulaResult of(int status, String analyticsError) {

        return new Status(status, analyticsError);

    }

}
