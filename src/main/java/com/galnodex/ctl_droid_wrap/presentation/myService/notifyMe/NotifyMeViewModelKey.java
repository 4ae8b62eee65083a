package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

public final class NotifyMeViewModelKey implements ef.a_2 {
  /**
   * Derives the key from the fully qualified class name.
   */
  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotifyMeViewModelName.viewModelClassName());
  }
}
