/*
 * Supplies the view model's fully qualified class name as a string.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

public final class ViewModelClassNames {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiViewModel";
    }
}
