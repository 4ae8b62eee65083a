package com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry;

/**
 * Component entry point that injects the manual entry fragment.
 */
public interface BelreNiaScanManualEntryInjector {
    /** Method that will inject your Fragment. */
    void inject(BelreNiaScanManualEntryFragment fragment);
}
