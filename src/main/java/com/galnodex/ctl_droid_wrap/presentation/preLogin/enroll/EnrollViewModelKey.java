/*
 * Supplies the EnrollViewModel class name as a lookup key, either statically or through
 * Provider.get, rejecting a null name.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import dagger.internal.Preconditions;

/*
 * Provides the lookup key of EnrollViewModel.
 */
public final class EnrollViewModelKey implements javax.inject.Provider<String> {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(EnrollViewModelClassName.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
