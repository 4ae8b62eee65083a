package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

/**
 * Key derived from the SettingViewModel class name.
 */
public final class SettingViewModelKey implements javax.inject.Provider<String> {
  public static String getKey() {
    return ee.b_2.c(SettingViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
