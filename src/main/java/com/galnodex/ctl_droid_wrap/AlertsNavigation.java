/*
 * Builds argument-free navigation directions holding only the action that leads to the alerts list
 * screen.
 */
package com.galnodex.ctl_droid_wrap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AlertsNavigation {
    public static NavDirections alertsListAction() {
        return new ActionOnlyNavDirections(R.id.actionToAlertsListScreen);
    }
}
