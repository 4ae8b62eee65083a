/*
 * Returns the fully qualified class name of BelreNiaNiceWorkViewModel as a constant string.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public final class BelreNiaNiceWorkViewModelName {

    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkViewModel";
    }
}
