/*
 * Supplies the BillingPaymentApi from the ValroVoModule using the local cache and AccountApi,
 * throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.AccountApi;
import app.payment.billing.BillingPaymentApi;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideBillingPaymentApiFactory {
  public static BillingPaymentApi provideBillingPaymentApi(ValroVoModule instance, LocalCache localCache, AccountApi accountApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingPaymentApi(localCache, accountApi));
  }
}
