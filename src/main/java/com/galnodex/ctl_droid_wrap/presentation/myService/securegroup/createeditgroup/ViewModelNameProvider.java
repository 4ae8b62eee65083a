package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelNameProvider implements Provider {
  /**
   * Returns the view model's class name, checked for null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateGroupViewModelName.getViewModelClassName());
  }
}
