package com.galnodex.ctl_droid_wrap.listeners;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;

/**
 * The answer checks of the older settings screens: an expired session sends the user to sign in
 * again, any other failure shows the something-went-wrong alert.
 */
public final class ActivityNavigationHelper {

    private ActivityNavigationHelper() {
    }

    /** An answer that holds a body and no expired session. */
    public static boolean isApiSuccess(HeaderClickListener screen, String response, BaseActivity activity) {
        // A null or empty answer is a failure. With null the session is not checked and the alert
        // shows.
        if (TextUtils.isEmpty(response)) {
            onApiFailure(screen, response, activity);
            return false;
        }
        // An expired session goes to sign-in tagged "sessionTimeout", with no alert.
        if (activity.isSessionExpired(response)) {
            activity.navigateToLogin("sessionTimeout");
            return false;
        }
        return true;
    }

    public static void onApiFailure(HeaderClickListener screen, String response, BaseActivity activity) {
        // A null answer skips the session check and always shows the alert.
        if (response != null && activity.isSessionExpired(response)) {
            activity.navigateToLogin("sessionTimeout");
        } else {
            activity.showErrorDialog(activity.getString(R.string.something_went_wrong), false);
        }
    }
}
