/*
 * Passes the Retrofit to HsiModule.provideBillingApi and returns the BillingApi, throwing
 * NullPointerException through Preconditions on null.
 */
package app.di2;

import app.network.api.BillingApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideBillingApiFactory {
  public static BillingApi provideBillingApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApi(retrofit));
  }
}
