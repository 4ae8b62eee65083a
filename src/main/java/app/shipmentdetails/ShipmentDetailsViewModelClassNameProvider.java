/*
 * Supplies the shipment details view model class name; get() delegates to the static method, which
 * throws if the name is null.
 */
package app.shipmentdetails;

import dagger.internal.Preconditions;


public final class ShipmentDetailsViewModelClassNameProvider implements javax.inject.Provider<String> {
	public static String getViewModelClassName() {
		return Preconditions.checkNotNullFromProvides(ShipmentDetailsViewModelClassName.getViewModelClassName());
	}

  @Override
  public String get() {
    return getViewModelClassName();
  }
}
