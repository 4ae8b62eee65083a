package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

/**
 * Injects the dependencies of {@link AuthFragment}.
 */
public interface AuthFragmentInjector {

    /**
     * Fills the fragment's injected fields; called once per fragment instance.
     */
    void inject(AuthFragment fragment);

}
