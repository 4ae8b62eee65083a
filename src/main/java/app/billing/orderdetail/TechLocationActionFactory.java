/*
 * Builds navigation directions for the tech location action, which carry only the action id and no
 * argument bundle.
 */
package app.billing.orderdetail;

import com.galnodex.ctl_droid_wrap.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TechLocationActionFactory {
    public static NavDirections createTechLocationAction() {
        return new ActionOnlyNavDirections(R.id.action_techLocation);
    }
}
