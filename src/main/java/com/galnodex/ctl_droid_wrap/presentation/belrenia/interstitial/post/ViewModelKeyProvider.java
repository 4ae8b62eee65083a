package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import ee.b_2;

import ef.a_2;

/**
 * Exposes the view model key after passing it through b_2.c.
 */
public final class ViewModelKeyProvider implements a_2 {
    public static String provide() {
        return b_2.c(BelreNiaViewModelKey.value());
    }
}
