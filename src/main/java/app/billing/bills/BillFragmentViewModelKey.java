/*
 * Provider of the bills view model's class name; checkNotNullFromProvides throws instead of
 * handing out a null value.
 */
package app.billing.bills;

import dagger.internal.Preconditions;


public final class BillFragmentViewModelKey implements javax.inject.Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BillFragmentViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return provide();
  }
}
