/*
 * Injection contract that supplies dependencies to an AlternatePhoneNumberFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

public interface AlternateTnFragmentInjector {


    void inject(AlternatePhoneNumberFragment fragment);
}
