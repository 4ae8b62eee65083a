package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

/**
 * Key derived from the view model's name through ee.b_2.c.
 */
public final class ForgotUsernameViewModelKey implements ef.a_2 {
    public static String getKey() {
        return ee.b_2.c(ForgotUsernameViewModelName.getName());
    }
}
