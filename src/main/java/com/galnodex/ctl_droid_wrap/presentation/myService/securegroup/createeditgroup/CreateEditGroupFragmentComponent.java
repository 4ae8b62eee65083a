/*
 * Declares the injection entry point that HiltBaseFragment.inject casts the generated component
 * to.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

public interface CreateEditGroupFragmentComponent {
    void injectFragment(CreateEditGroupFragment fragment);
}
