package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

import ee.b_2;

/**
 * Passes the class name through b_2.c before returning it.
 */
public final class EulaViewModelNameProvider implements ef.a_2 {
  public static String getViewModelClassName() {
    return b_2.c(EulaViewModelName.getViewModelClassName());
  }
}
