/*
 * Returns the fully qualified class name of the permissions view model as a fixed string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

public final class PermissionsViewModelKey {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsViewModel";
  }
}
