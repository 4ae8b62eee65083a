/*
 * Dagger factory that provides the CreateGroupViewModel class name string.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import dagger.internal.Preconditions;


public final class ViewModelNameProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return provide(); }
  public static String provide() {
    // Fails fast if the provided name is ever null.
    return Preconditions.checkNotNullFromProvides(CreateGroupViewModelName.getViewModelClassName());
  }
}
