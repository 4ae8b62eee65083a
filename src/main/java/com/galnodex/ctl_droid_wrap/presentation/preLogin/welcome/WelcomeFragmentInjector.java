package com.galnodex.ctl_droid_wrap.presentation.preLogin.welcome;

/**
 * Injection entry point for {@link WelcomeFragment}.
 */
public interface WelcomeFragmentInjector {

    /**
     * Implemented by the generated component; sets the fragment's injected members.
     */
    void injectWelcomeFragment(WelcomeFragment fragment);
}
