/*
 * Supplies the payment history view model's class name, both statically and as a javax.inject
 * Provider, after Dagger's not-null check.
 */
package billing.paymenthistory;

import dagger.internal.Preconditions;

public final class ViewModelClassName implements javax.inject.Provider<String> {
  public static String className() {
    return Preconditions.checkNotNullFromProvides(ViewModelClassNames.rawClassName());
  }

  @Override
  public String get() {
    return className();
  }
}
