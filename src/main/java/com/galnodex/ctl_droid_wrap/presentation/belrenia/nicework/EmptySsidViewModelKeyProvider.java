/*
 * Provider for the empty-SSID view-model key string: getKey passes the name through Dagger's
 * non-null check, and get just delegates to getKey.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmptySsidViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(EmptySsidViewModelKey.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
