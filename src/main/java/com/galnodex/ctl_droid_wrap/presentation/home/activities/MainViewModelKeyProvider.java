package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import keys.ClassKeyFactory;

import providers.Provider;

public final class MainViewModelKeyProvider implements Provider {
  /**
   * Builds the key from the class name string, so the key only works while that name matches the
   * class.
   */
  public static String get() {
    return ClassKeyFactory.create(MainViewModelNames.getViewModelClassName());
  }
}
