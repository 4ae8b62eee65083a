/*
 * Returns the OutageApi that HsiModule.provideProfileApi creates, throwing NullPointerException
 * through Dagger's Preconditions if it is null.
 */
package app.di2;

import app.network.api.OutageApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideProfileApiFactory {
  public static OutageApi provideProfileApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
