package com.galnodex.ctl_droid_wrap.helpers;

import android.app.Activity;

/**
 * Handles the forgot-username/password screen's own buttons; the user-name tab is offered only
 * when showUserName is set.
 */
public class ForgotActionHandler {
    private final Activity activity;
    private final boolean showUserName;

    /**
     * showUserName is fixed for the handler's life.
     */
    public ForgotActionHandler(Activity activity, boolean showUserName) {
        this.activity = activity;
        this.showUserName = showUserName;
    }

    public boolean isShowUserName() {
        return showUserName;
    }

    /** Back leaves the forgot screen. */
    public void onBackClick() {
        // Without an activity, back does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
