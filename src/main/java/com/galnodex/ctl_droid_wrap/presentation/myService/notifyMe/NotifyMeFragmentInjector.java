package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

import ac.e_2;

public final class NotifyMeFragmentInjector {
  /**
   * Sets the parser field directly, so the field must stay non-private.
   */
  public static void injectJsonParser(NotifyMeFragment notifyMeFragment,
      e_2 jsonParser) {
    notifyMeFragment.jsonParser = jsonParser;
  }
}
