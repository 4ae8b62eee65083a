/*
 * Assigns a DateFormatter to SettingViewModel's navigationHandler field from outside the class.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class SettingViewModelMembersInjector {
  public static void injectUseCase(SettingViewModel instance, DateFormatter useCase) {
    instance.navigationHandler = useCase;
  }
}
