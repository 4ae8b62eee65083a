package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

import dagger.internal.Preconditions;

/**
 * Passes the class name through Preconditions.c before returning it.
 */
public final class HelpOneViewModelNameProvider implements ef.a_2 {
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(HelpOneViewModelName.getViewModelClassName());
  }
}
