/*
 * Supplies the fully qualified view model class name as a constant string.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

public final class BelreNiaInterstitial1ViewModelNames {
  public static String getViewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1ViewModel";
  }
}
