package com.galnodex.ctl_droid_wrap.presentation.home;

import com.galnodex.ctl_droid_wrap.R;

import navigation.ActionDirections;
import navigation.NavDirections2;

public class TechLocationActions {

    /**
     * Navigation directions for the tech location action id.
     */
    public static NavDirections2 techLocationAction() {
        return new ActionDirections(R.id.action_techLocation);
    }
}
