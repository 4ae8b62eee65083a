package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import com.galnodex.ctl_droid_wrap.R;

import t0.p_2;

/**
 * Navigation action leading from forgot username to the auth screen.
 */
public class ForgotUsernameNavActions {
    public static p_2 actionToAuthFragment() {
        return new t0.a_2(R.id.actionForgotUsernameToAuthFragment);
    }
}
