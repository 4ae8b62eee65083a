/*
 * Component contract that injects dependencies into a SettingFragment; HiltBaseFragment calls it
 * on attach.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public interface SettingFragmentInjector {
  void inject(SettingFragment f);
}
