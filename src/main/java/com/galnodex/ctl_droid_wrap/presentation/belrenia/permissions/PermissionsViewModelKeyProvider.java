package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

import keys.ClassKeyFactory;
import providers.Provider;

/**
 * Supplies the key for the permissions view model. It must match that class's real name.
 */
public final class PermissionsViewModelKeyProvider implements Provider {
  public static String getKey() {
    return ClassKeyFactory.create(PermissionsViewModelKey.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
