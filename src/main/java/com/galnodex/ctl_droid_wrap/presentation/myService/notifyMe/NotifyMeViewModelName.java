/*
 * Returns NotifyMeViewModel's fully qualified class name as a fixed string, used as its key.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

public final class NotifyMeViewModelName {
  public static String viewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeViewModel";
  }
}
