/*
 * Builds navigation directions that carry only an action id and no arguments, one factory per
 * destination: order detail, shipment details and C2E conversion.
 */
package app.alerts;

import com.galnodex.ctl_droid_wrap.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavActions {
    public static NavDirections newOrderDetailAction() {
        return new ActionOnlyNavDirections(R.id.actionToOrderDetailScreen);
    }

    public static NavDirections newShipmentDetailsAction() {
        return new ActionOnlyNavDirections(R.id.actionToShipmentDetails);
    }

    public static NavDirections newC2EConversionAction() {
        return new ActionOnlyNavDirections(R.id.actionToC2EConversion);
    }

}
