/*
 * Supplies the ViewModel name from ViewModelName as an injectable String, failing through
 * checkNotNullFromProvides if the name is null.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelKeyProvider implements Provider<String> {

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ViewModelName.getName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
