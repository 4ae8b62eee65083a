/*
 * Returns the fully qualified class name of the unverified view model as a fixed string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public final class NiceWorkUnverifiedViewModelKey {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkUnverifiedViewModel";
  }
}
