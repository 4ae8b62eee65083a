/*
 * Injection contract whose inject method fills the dependency fields of the given unverified
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public interface BelreNiaNiceWorkUnverifiedComponent {
    void inject(BelreNiaNiceWorkUnverifiedFragment fragment);
}
