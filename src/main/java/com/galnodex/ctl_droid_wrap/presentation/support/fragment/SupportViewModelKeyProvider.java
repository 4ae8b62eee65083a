/*
 * Supplies SupportViewModel's class name as a key, either statically or through Provider.get, and
 * passes it through Dagger's non-null check for provided values each time.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SupportViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    String className = SupportViewModelClassName.getClassName();
    return Preconditions.checkNotNullFromProvides(className);
  }
}
