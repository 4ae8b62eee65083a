package com.galnodex.ctl_droid_wrap;

import navigation.ActionDirections;
import navigation.Directions;

public class AlertsNavigation {
    public static Directions alertsListAction() {
        // Each call returns a new directions object for the alerts list action.
        return new ActionDirections(R.id.actionToAlertsListScreen);
    }
}
