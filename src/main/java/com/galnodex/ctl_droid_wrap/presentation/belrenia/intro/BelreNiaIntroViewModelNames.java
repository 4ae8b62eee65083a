/*
 * Returns the intro ViewModel's fully qualified class name as a constant string, read by
 * BelreNiaIntroViewModelKeys.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

public final class BelreNiaIntroViewModelNames {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroViewModel";
    }
}
