/*
 * Returns a navigation action with no arguments that targets the alerts list destination id.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import androidx.navigation.NavDirections;

public class ComponentProvider {

    public static NavDirections provide() {
        return new androidx.navigation.ActionOnlyNavDirections(com.galnodex.ctl_droid_wrap.R.id.actionToAlertsListScreen);
    }
}
