/*
 * Provider for the permissions view-model key string: getKey passes the name through Dagger's
 * non-null check, and get just delegates to getKey.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionsViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(PermissionsViewModelKey.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
