/*
 * Returns the fully qualified EnrollViewModel class name as a constant string.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

public final class EnrollViewModelClassName {
  public static String viewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollViewModel";
  }
}
