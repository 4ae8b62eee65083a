/*
 * Entry point that the base fragment casts its generated component to, so it can inject the
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

public interface ForgotUsernameFragmentInjector {
    void injectFragment(FragmentForgotUsernameExt fragmentForgotUsernameExt);
}
