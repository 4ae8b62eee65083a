package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

/**
 * Key derived from the view model's name through ee.b_2.c.
 */
public final class ForgotUsernameViewModelKey implements javax.inject.Provider<String> {
    public static String getKey() {
        return ee.b_2.c(ForgotUsernameViewModelName.getName());
    }

  @Override
  public String get() {
    return getKey();
  }
}
