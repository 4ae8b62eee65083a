/*
 * Injection contract whose inject method fills the dependency fields of the given permissions
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

public interface BelreNiaPermissionsComponent {
    void inject(BelreNiaPermissionsFragment instance);
}
