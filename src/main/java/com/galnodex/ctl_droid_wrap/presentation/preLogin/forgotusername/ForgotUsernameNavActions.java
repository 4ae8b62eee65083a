/*
 * Builds the argument-free, action-only navigation direction from the forgot-username screen to
 * the auth screen.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import com.galnodex.ctl_droid_wrap.R;

import androidx.navigation.NavDirections;

public class ForgotUsernameNavActions {
    public static NavDirections actionToAuthFragment() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.actionForgotUsernameToAuthFragment);
    }
}
