/*
 * Provider that returns AuthViewModelExt's fully qualified class name through a static method that
 * also checks the name is not null.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthViewModelExtNameResolver implements Provider<String> {

  public static String resolveClassName() {
    return Preconditions.checkNotNullFromProvides(AuthViewModelExtNames.getClassName());
  }


  @Override
  public String get() {
    return resolveClassName();
  }
}
