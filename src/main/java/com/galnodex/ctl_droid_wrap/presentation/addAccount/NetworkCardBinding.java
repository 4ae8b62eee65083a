package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import dagger.internal.Preconditions;

/**
 * Provides the view model key after it passes through Preconditions.checkNotNullFromProvides.
 */
public final class NetworkCardBinding implements javax.inject.Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelKeyName.value());
  }

  @Override
  public String get() {
    return provide();
  }
}
