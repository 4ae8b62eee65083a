/*
 * Returns the fully qualified class name of NotificationPreferenceViewModel as a constant string
 * built by concatenation.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

public final class ViewModelName {
  public static String getName() {
    return
            "com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference."
                    + "NotificationPreferenceViewModel";
  }
}
