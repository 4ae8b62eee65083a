/*
 * Supplies the fully qualified SettingViewModel class name as a plain string.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public final class SettingViewModelClassName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModel";
  }
}
