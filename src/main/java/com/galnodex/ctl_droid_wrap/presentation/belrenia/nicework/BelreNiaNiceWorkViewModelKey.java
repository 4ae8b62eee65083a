/*
 * Supplies the nice-work ViewModel's class name as a Dagger Factory<String> and fails if that name
 * is null.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import dagger.internal.Preconditions;

public final class BelreNiaNiceWorkViewModelKey implements dagger.internal.Factory<String> {
    @Override public String get() { return feature(); }

    public static String feature() {
        return Preconditions.checkNotNullFromProvides(BelreNiaNiceWorkViewModelName.getViewModelClassName());
    }
}
