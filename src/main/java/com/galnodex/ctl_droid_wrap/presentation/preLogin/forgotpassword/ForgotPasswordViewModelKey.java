package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

import classkey.ClassKeyFactory;
import provider.Provider;

/**
 * Builds the view model key from the class name string in ForgotPasswordClassName.
 */
public final class ForgotPasswordViewModelKey implements Provider {
  public static String provide() {
    return ClassKeyFactory.keyFor(ForgotPasswordClassName.getViewModelClassName());
  }
}
