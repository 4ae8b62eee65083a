/*
 * Builds the navigation directions that lead from the sign-in fragment to forgot password, which
 * carries a post-auth flag, and to forgot username, which carries no arguments. navigateTo hands
 * either set of directions to a NavController.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Directions from the sign-in screen to forgot password and forgot username.
 */
public final class AuthNavigator {
    private AuthNavigator() {
    }

    /**
     * postAuthFlow travels as "flow-post-auth", read by FragmentForgotPasswordExt.
     */
    public static NavDirections getForgotPasswordDirections(final boolean postAuthFlow) {
        // An anonymous NavDirections is used because this action has to carry an argument.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_AuthFragment_to_ForgotPassword;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle args = new Bundle();
                // Each call builds a fresh Bundle, so the directions hold only the flag they were
                // created with.
                args.putBoolean("flow-post-auth", postAuthFlow);
                return args;
            }
        };
    }

    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies an empty bundle.
     */
    public static NavDirections getForgotUsernameDirections() {
        return new ActionOnlyNavDirections(R.id.action_AuthFragment_to_ForgotUsername);
    }

    /**
     * This fails in the NavController if the current destination has no such action.
     */
    public static void navigateTo(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }
}
