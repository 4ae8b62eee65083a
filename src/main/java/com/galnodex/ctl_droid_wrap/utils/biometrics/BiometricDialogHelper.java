/*
 * Gives a prompt dialog the analytics tracker it needs before its view is created.
 */
package com.galnodex.ctl_droid_wrap.utils.biometrics;

import analytics.AnalyticsTracker;

public final class BiometricDialogHelper {

    public static void setAnalytics(final BiometricPromptDialog dialog, final AnalyticsTracker analytics) {
        dialog.analytics = analytics;
    }
}
