/*
 * Offers the navigation action from the first add-account step to retrieving the account number,
 * and a helper that hands any directions to a NavController.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Directions from the first add-account step to retrieving the account number by email.
 */
public final class AddAccountStep1FragmentNewDirections {
    private AddAccountStep1FragmentNewDirections() {
    }

    public static NavDirections toRetrieveAccountNumber() {
        // ActionOnlyNavDirections carries the action id with no arguments.
        return new ActionOnlyNavDirections(R.id.action_AddAccountStep1_to_RetrieveAccountNumber);
    }

    public static void navigate(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }
}
