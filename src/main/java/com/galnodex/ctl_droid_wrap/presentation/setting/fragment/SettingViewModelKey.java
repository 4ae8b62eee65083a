/*
 * Provides the SettingViewModel class name as a provider value, failing if null, for keying the
 * view model.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public final class SettingViewModelKey implements javax.inject.Provider<String> {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
