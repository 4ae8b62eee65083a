package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import keys.ClassKeyFactory;

import providers.Provider;

public final class AuthViewModelExtNameResolver implements Provider {

  /**
   * Builds the lookup key for the view model from its class name.
   */
  public static String resolveClassName() {
    return ClassKeyFactory.create(AuthViewModelExtNames.getClassName());
  }

}
