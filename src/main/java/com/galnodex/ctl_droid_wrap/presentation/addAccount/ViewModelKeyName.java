/*
 * Supplies the fully qualified class name of AddAccountViewModelNew as a string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

public final class ViewModelKeyName {
  public static String value() {
    return "com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountViewModelNew";
  }
}
