/*
 * Supplies AlternateTnViewModel's fully qualified class name, which AlternateTnViewModelKey
 * returns.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

public final class AlternateTnViewModelNames {
  public static String viewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternateTnViewModel";
  }
}
