/*
 * Result type posted by CreateGroupViewModel; the Failure subclass also carries successes, told
 * apart by status.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import app.ui.ErrorHolder;

public abstract class CreateGroupResult extends ErrorHolder {

    public static class Failure extends CreateGroupResult {
        // 1 when the request succeeded
        int status;
        /**
         * Set from the failed Result's error; when non-null, the fragment sends it to analytics.
         */
        String message;

    }

}
