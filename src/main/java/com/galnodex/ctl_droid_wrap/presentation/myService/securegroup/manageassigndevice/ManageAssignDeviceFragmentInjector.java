/*
 * Hilt component contract that member-injects a ManageAssignDeviceFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

/**
 * Hilt
 **/
public interface ManageAssignDeviceFragmentInjector {

    void injectFragment(ManageAssignDeviceFragment injectedFragment);
}
