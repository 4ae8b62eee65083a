/*
 * Assigns the given AnalyticsTracker to a UserNameChangeDialogFragment by writing its
 * package-visible field directly.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

public final class UserNameChangeDialogInjector {

    public static void injectAnalyticsTracker(
            UserNameChangeDialogFragment fragment, AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }
}
