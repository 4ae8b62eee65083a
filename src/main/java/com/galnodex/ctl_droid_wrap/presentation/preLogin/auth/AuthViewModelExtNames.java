package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

/**
 * Holds the fully qualified class name of {@link AuthViewModelExt}.
 */
public final class AuthViewModelExtNames {
  /**
   * Returns the view model's fully qualified name as a fixed string, which must follow any rename.
   */
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthViewModelExt";
  }

}
