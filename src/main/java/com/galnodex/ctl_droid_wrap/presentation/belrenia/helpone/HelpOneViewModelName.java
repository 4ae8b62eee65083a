/*
 * Returns the fully qualified name of BelreNiaHelpOneViewModel as a fixed string literal.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

public final class HelpOneViewModelName {
  public static String getViewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.BelreNiaHelpOneViewModel";
  }
}
