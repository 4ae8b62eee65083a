package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import factory.ProviderFactory;
import dagger.internal.Preconditions;

public final class BelreNiaNiceWorkViewModelKey implements ProviderFactory {

    public static String feature() {
        // Key derived from the class name string, so it must match the real class.
        return Preconditions.checkNotNullFromProvides(BelreNiaNiceWorkViewModelName.getViewModelClassName());
    }
}
