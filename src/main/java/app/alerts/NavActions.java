package app.alerts;

import com.galnodex.ctl_droid_wrap.R;

import navigation.NavigationAction;
import navigation.NavDirections2;

/**
 * Factories for navigation actions; each wraps one action id from the generated resource class.
 */
public class NavActions {
    public static NavDirections2 newOrderDetailAction() {
        return new NavigationAction(R.id.actionToOrderDetailScreen);
    }

    public static NavDirections2 newShipmentDetailsAction() {
        return new NavigationAction(R.id.actionToShipmentDetails);
    }

    public static NavDirections2 newC2EConversionAction() {
        return new NavigationAction(R.id.actionToC2EConversion);
    }

}
