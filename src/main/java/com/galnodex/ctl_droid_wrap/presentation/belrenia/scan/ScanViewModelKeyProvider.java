package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import keys.ClassKeyFactory;
import provider.Provider;

/**
 * Supplies the view model key as a string.
 */
public final class ScanViewModelKeyProvider implements Provider{

    public static String viewModelKey(){
        // Fails fast if the key is null rather than handing it on.
        return ClassKeyFactory.checkNotNull(ScanViewModelKeys.scanViewModelClassName());
    }
}
