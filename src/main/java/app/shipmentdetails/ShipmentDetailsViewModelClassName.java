/*
 * Returns the shipment details view model's fully qualified class name as a fixed string.
 */
package app.shipmentdetails;

public final class ShipmentDetailsViewModelClassName {
	public static String getViewModelClassName() {
		return "com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsViewModelKt";
	}
}
