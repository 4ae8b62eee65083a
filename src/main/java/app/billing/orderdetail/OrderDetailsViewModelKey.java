package app.billing.orderdetail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view-model key string, rejecting a null name.
 */
public final class OrderDetailsViewModelKey implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderDetailsViewModelClassName.getClassName());
  }
}
