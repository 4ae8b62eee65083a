package app.shipmentdetails;

import classkeys.ClassKeyFactory;

import providers.Provider;

/**
 * Wraps the class name in a ClassKey for keyed provider lookup.
 */
public final class ShipmentDetailsViewModelClassNameProvider implements Provider {
	public static String getViewModelClassName() {
		return ClassKeyFactory.createKey(ShipmentDetailsViewModelClassName.getViewModelClassName());
	}
}
