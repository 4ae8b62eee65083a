package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import navigation.NavDirections2;

public class ComponentProvider {

    /**
     * Returns a new navigation directions object from the factory on each call.
     */
    public static NavDirections2 provide() {
        return com.galnodex.ctl_droid_wrap.NavDirectionsFactory.create();
    }
}
