/*
 * Returns the HomeNetworkApi that HsiModule.provideServiceApi creates, throwing
 * NullPointerException through Dagger's Preconditions if it is null.
 */
package app.di2;

import app.network.api.HomeNetworkApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideServiceApiFactory {
  public static HomeNetworkApi provideServiceApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceApi(retrofit));
  }
}
