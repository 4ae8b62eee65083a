/*
 * Supplies the fully qualified class name of ForgotPasswordViewModel as a string, read by
 * ForgotPasswordViewModelKey.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

public final class ForgotPasswordClassName {
  public static String getViewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.ForgotPasswordViewModel";
  }
}
