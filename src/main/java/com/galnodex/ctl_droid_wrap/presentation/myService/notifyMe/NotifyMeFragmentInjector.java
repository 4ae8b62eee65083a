/*
 * Assigns the Gson parser to the fragment's public jsonParser field, which setupInputs uses for
 * parsing.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

import com.google.gson.Gson;

public final class NotifyMeFragmentInjector {
  public static void injectJsonParser(NotifyMeFragment notifyMeFragment,
      Gson jsonParser) {
    notifyMeFragment.jsonParser = jsonParser;
  }
}
