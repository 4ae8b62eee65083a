package com.galnodex.ctl_droid_wrap.presentation.myService;

/**
 * Entry point through which the generated component fills the injected fields of
 * BeltaRoMyServicesFragment.
 */
public interface BeltaRoMyServicesFragmentInjector {

    void injectBeltaRoMyServicesFragment(BeltaRoMyServicesFragment fragment);
}
