/*
 * Provider that returns ForgotPasswordViewModel's class name as a String, checked non-null. get()
 * delegates to the static provide().
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgotPasswordViewModelKey implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return provide();
  }
}
