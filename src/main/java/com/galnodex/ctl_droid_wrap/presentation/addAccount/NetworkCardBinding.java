package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import ee.b_2;

/**
 * Provides the view model key after it passes through b_2.c.
 */
public final class NetworkCardBinding implements ef.a_2 {
  public static String provide() {
    return b_2.c(ViewModelKeyName.value());
  }
}
