/*
 * Static setters for AppUtilsFragment's package-private dependency fields; being in the same
 * package is what gives them access to those fields.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

import analytics.AnalyticsTracker;

import network.NetworkConnectivity;

import permission.PermissionRequester;

public final class AppUtilsFragmentInjections {

    /**
     * Static helper used by generated Hilt fragment injector to inject dependencies.
     */
    public static void setAnalytics(
            AppUtilsFragment target,
            AnalyticsTracker analytics
    ) {
        target.analytics = analytics;
    }

    /**
     * Sets the connectivity service that onViewCreated queries before any configuration load.
     */
    public static void setConnectivity(
            AppUtilsFragment target,
            NetworkConnectivity connectivity
    ) {
        target.connectivity = connectivity;
    }

    public static void setPermissionRequester(
            AppUtilsFragment target,
            PermissionRequester permissionRequester) {
    target.permissionRequester = permissionRequester;
}
}
