/*
 * Supplies the main view model's fully qualified class name, which MainViewModelKeyProvider
 * returns.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

public final class MainViewModelNames {
  public static String getViewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel";
  }
}
