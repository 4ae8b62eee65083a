package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the view model key after passing it through Preconditions.c.
 */
public final class ViewModelKeyProvider implements Provider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(BelreNiaViewModelKey.value());
    }
}
