package app.billing.orderdetail;

import com.galnodex.ctl_droid_wrap.R;

import navigation.ActionOnlyDirections;
import navigation.NavDirections2;

/**
 * Builds navigation directions for the tech location action.
 */
public class TechLocationActionFactory {
    public static NavDirections2 createTechLocationAction() {
        return new ActionOnlyDirections(R.id.action_techLocation);
    }
}
