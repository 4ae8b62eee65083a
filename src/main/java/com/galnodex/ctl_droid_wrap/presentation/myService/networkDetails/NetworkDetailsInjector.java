package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

/**
 * Injects the dependencies of {@link NetworkDetailsFragment}.
 */
public interface NetworkDetailsInjector {
    /**
     * Called once per fragment from injectIfNeeded.
     */
    void injectFragment(NetworkDetailsFragment fragment);
}
