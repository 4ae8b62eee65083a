package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

/**
 * Key derived from the view model's name through checkNotNullFromProvides.
 */
public final class ForgotUsernameViewModelKey implements javax.inject.Provider<String> {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ForgotUsernameViewModelName.getName());
    }

  @Override
  public String get() {
    return getKey();
  }
}
