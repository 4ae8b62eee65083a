package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import app.checks.ClassKeyFactory;

import app.provider.Provider;

public final class ViewModelNameProvider implements Provider {
  /**
   * Returns the view model's class name, checked for null.
   */
  public static String provide() {
    return ClassKeyFactory.checkNotNull(CreateGroupViewModelName.getViewModelClassName());
  }
}
