/*
 * Supplies the fully qualified class name of the outage details view model as a fixed string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

public final class OutageDetailsViewModelName {
  public static String getName() {
    return "com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsViewModel";
  }
}
