/*
 * Injection contract whose inject method fills the dependency fields of the given nice-work
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public interface BelreNiaNiceWorkComponent {
    void inject(BelreNiaNiceWorkFragment instance);
}
