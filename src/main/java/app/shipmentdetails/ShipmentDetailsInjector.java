/*
 * Single method the component implements to inject shipment details fragments.
 */
package app.shipmentdetails;

import com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsFragmentKt;

public interface ShipmentDetailsInjector {
	void injectShipmentDetails(ShipmentDetailsFragmentKt fragment);
}
