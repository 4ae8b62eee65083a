/*
 * Returns the fully qualified view-model class name used as the scan key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

public final class ScanViewModelKeys {
    public static String scanViewModelClassName(){
        return "com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.BelreNiaScanViewModel";
    }
}
