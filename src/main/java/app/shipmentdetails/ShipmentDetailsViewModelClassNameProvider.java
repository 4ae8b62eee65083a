package app.shipmentdetails;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the class name in a ClassKey for keyed provider lookup.
 */
public final class ShipmentDetailsViewModelClassNameProvider implements Provider {
	public static String getViewModelClassName() {
		return Preconditions.checkNotNullFromProvides(ShipmentDetailsViewModelClassName.getViewModelClassName());
	}
}
