/*
 * Static setters that each write one dependency straight onto a package-visible field of the
 * permissions fragment, storing the argument as given.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

import analytics.AnalyticsTracker;

import permission.PermissionRequester;

public final class BelreNiaPermissionsFragmentFieldInjector {
  public static void injectAnalytics(BelreNiaPermissionsFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectPermissionRequester(BelreNiaPermissionsFragment instance,
      PermissionRequester permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }
}
