package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import keys.ClassKeyFactory;
import provider.Provider;

/**
 * Both accessors build the same key from the class name string.
 */
public final class SupportViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return ClassKeyFactory.createKey(SupportViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    String className = SupportViewModelClassName.getClassName();
    String viewModelKey = ClassKeyFactory.createKey(className);
    return viewModelKey;
  }
}
