/*
 * Builds argument-free navigation directions for the action_techLocation action, creating a new
 * ActionOnlyNavDirections on each call.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import com.galnodex.ctl_droid_wrap.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TechLocationActions {

    public static NavDirections techLocationAction() {
        return new ActionOnlyNavDirections(R.id.action_techLocation);
    }
}
