package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

import dagger.internal.Preconditions;

/**
 * Passes the class name through Preconditions.c before returning it.
 */
public final class EulaViewModelNameProvider implements ef.a_2 {
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(EulaViewModelName.getViewModelClassName());
  }
}
