/*
 * Builds the navigation action from the Acod profile screen to the auth fragment, with no
 * arguments.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galnodex.ctl_droid_wrap.R;

public class AcodProfileNavigation {
    public static NavDirections toAuthFragment() {
        return new ActionOnlyNavDirections(R.id.action_AcodProfile_to_AuthFragment);
    }
}
