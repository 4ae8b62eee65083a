/*
 * Returns the fully qualified class name of the empty-SSID view model as a fixed string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public final class EmptySsidViewModelKey {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkEmptySSIDViewModel";
  }
}
