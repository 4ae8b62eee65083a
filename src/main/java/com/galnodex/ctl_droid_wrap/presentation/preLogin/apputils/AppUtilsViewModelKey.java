/*
 * Offers AppUtilsViewModel's class name as a Provider: the static viewModelKey and get both return
 * the same non-null string.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUtilsViewModelKey implements Provider<String> {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(AppUtilsViewModelClassName.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
