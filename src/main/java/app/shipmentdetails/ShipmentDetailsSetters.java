/*
 * Writes the injected AnalyticsTracker directly into the shipment details fragment's
 * analyticsTracker field.
 */
package app.shipmentdetails;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsFragmentKt;

public final class ShipmentDetailsSetters {
	public static void setShipmentState(ShipmentDetailsFragmentKt fragment, AnalyticsTracker fieldValue) {
		fragment.analyticsTracker = fieldValue;
	}
}
