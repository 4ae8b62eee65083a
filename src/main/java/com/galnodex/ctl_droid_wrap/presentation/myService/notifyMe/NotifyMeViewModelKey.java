/*
 * Dagger factory that supplies NotifyMeViewModel's class name string, throwing if the provided
 * name is null.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

public final class NotifyMeViewModelKey implements dagger.internal.Factory<String> {
    @Override public String get() { return key(); }
  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotifyMeViewModelName.viewModelClassName());
  }
}
