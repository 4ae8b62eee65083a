/*
 * Declares the hook that injects a BelreNiaScanFragment's dependencies into it.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

public interface ScanFragmentInjector{
    void injectFragment(BelreNiaScanFragment fragment);
}
