/*
 * Returns the fully qualified TroubleShootingTipsViewModel class name as a fixed string, which
 * TroubleShootingTipsViewModelKeyProvider uses as that view model's key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

public final class TroubleShootingTipsViewModelClassName {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsViewModel";
    }
}
