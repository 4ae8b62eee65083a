/*
 * Dagger factory for the scan view-model key; checkNotNullFromProvides throws NullPointerException
 * rather than return a null key.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import dagger.internal.Preconditions;

public final class ScanViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return viewModelKey(); }

    public static String viewModelKey(){
        return Preconditions.checkNotNullFromProvides(ScanViewModelKeys.scanViewModelClassName());
    }
}
