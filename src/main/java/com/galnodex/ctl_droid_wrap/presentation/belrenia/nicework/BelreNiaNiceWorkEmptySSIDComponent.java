/*
 * Injection contract whose inject method fills the dependency fields of the given empty-SSID
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

public interface BelreNiaNiceWorkEmptySSIDComponent {
    void inject(BelreNiaNiceWorkEmptySSIDFragment instance);
}
