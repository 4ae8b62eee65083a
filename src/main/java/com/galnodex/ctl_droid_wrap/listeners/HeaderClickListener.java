package com.galnodex.ctl_droid_wrap.listeners;

import com.galnodex.ctl_droid_wrap.activities.BaseActivity;

/**
 * A screen that checks its back-end answers: whether an answer is a success, and what to do with
 * a failure (ActivityNavigationHelper does both).
 */
public interface HeaderClickListener {

    /**
     * Both methods take the raw response text and the screen it belongs to.
     */
    void onApiFailure(String failureResponse, BaseActivity activity);

    boolean isApiSuccess(String successResponse, BaseActivity activity);
}
