/*
 * Supplies the view model's fully qualified class name as a string key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

public final class BelreNiaViewModelKey {
    public static String value() {
        return "com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.BelreNiaInterstitial2ViewModel";
    }

}
