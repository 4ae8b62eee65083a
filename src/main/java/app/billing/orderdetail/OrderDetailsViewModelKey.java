/*
 * Provider of the order details view model's class name; checkNotNullFromProvides throws rather
 * than returning null.
 */
package app.billing.orderdetail;

import dagger.internal.Preconditions;


public final class OrderDetailsViewModelKey implements javax.inject.Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderDetailsViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return provide();
  }
}
