package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

import hiltkeys.ClassKeyFactory;

import ef.a_2;

/**
 * The key is built from the class name string, so renaming AppUtilsViewModel must keep that string
 * in step.
 */
public final class AppUtilsViewModelKey implements a_2 {
  public static String viewModelKey() {
    return ClassKeyFactory.keyFor(AppUtilsViewModelClassName.viewModelClassName());
  }
}
