package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import dagger.internal.Preconditions;


/**
 * Exposes the view model key after passing it through Preconditions.c.
 */
public final class ViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return provide(); }
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(BelreNiaViewModelKey.value());
    }
}
