/*
 * Provides the FieldChangeDialogViewModel class name as a provider value, failing if it is null,
 * for use as a view-model key.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public final class FieldChangeViewModelKey implements javax.inject.Provider<String> {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FieldChangeViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
