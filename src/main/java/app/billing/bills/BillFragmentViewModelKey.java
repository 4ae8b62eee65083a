package app.billing.bills;

import keys.ClassKeyFactory;

import providers.Provider;

/**
 * Supplies the view-model key string, rejecting a null name.
 */
public final class BillFragmentViewModelKey implements Provider {
  public static String provide() {
    return ClassKeyFactory.checkNotNull(BillFragmentViewModelClassName.getClassName());
  }
}
