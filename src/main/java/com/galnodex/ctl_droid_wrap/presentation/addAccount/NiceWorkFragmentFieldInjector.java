/*
 * Contract that injects fields into an AddAccountSuccessFragmentNew.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

public interface NiceWorkFragmentFieldInjector {
    void inject(AddAccountSuccessFragmentNew dialogFragment);

}
