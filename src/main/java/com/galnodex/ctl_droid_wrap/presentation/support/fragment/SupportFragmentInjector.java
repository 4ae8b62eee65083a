/*
 * Interface SupportFragmentBase casts its component to when injecting SupportFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

public interface SupportFragmentInjector {
    void inject(SupportFragment fragment);
}
