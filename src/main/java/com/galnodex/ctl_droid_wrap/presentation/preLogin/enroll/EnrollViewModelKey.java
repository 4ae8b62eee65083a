package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import ee.b_2;

/*
 * Provides the lookup key of EnrollViewModel.
 */
public final class EnrollViewModelKey implements ef.a_2 {
  public static String viewModelKey() {
    // The key is derived from the class name string, so changing that name changes the key.
    return b_2.c(EnrollViewModelClassName.viewModelClassName());
  }
}
