package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Directions from forgot username to the screen that creates a profile for the account found.
 */
public final class ForgotUsernameFragmentDirections {
    private ForgotUsernameFragmentDirections() {
    }

    /**
     * Carries no arguments; the action must exist on the current destination.
     */
    public static NavDirections actionFragmentForgotUsernameToFragmentAcodUsername() {
        return new ActionOnlyNavDirections(R.id.action_fragmentForgotUsername_to_fragmentAcodUsername);
    }

    /**
     * Passes straight through to NavController.navigate, which throws when the current destination
     * lacks the action.
     */
    public static void navigate(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }
}
