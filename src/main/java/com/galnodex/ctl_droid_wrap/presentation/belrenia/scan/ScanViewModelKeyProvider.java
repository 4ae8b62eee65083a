package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the view model key as a string.
 */
public final class ScanViewModelKeyProvider implements Provider{

    public static String viewModelKey(){
        // Fails fast if the key is null rather than handing it on.
        return Preconditions.checkNotNullFromProvides(ScanViewModelKeys.scanViewModelClassName());
    }
}
