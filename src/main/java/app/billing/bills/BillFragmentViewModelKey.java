package app.billing.bills;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view-model key string, rejecting a null name.
 */
public final class BillFragmentViewModelKey implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BillFragmentViewModelClassName.getClassName());
  }
}
