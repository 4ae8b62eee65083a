/*
 * Static helpers that write straight into BelreNiaScanFragment fields: injectNavigator stores the
 * analytics tracker, and injectAnalytics stores the permission requester as
 * permissionLauncherFactory.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import analytics.AnalyticsTracker;
import permission.PermissionRequester;

public final class ScanFragmentMembersInjector {
    public static void injectNavigator(BelreNiaScanFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
    public static void injectAnalytics(BelreNiaScanFragment instance, PermissionRequester permissionLauncherFactory) {
        instance.permissionLauncherFactory = permissionLauncherFactory;
    }
}
