package app.billing.orderdetail;

import keys.ClassKeyFactory;

import providers.Provider;

/**
 * Supplies the view-model key string, rejecting a null name.
 */
public final class OrderDetailsViewModelKey implements Provider {
  public static String provide() {
    return ClassKeyFactory.checkNotNull(OrderDetailsViewModelClassName.getClassName());
  }
}
