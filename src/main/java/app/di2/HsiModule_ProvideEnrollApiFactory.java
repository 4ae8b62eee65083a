/*
 * Returns the ProfileApi that HsiModule.provideEnrollApi creates, throwing NullPointerException
 * through Dagger's Preconditions if it is null.
 */
package app.di2;

import app.network.api.ProfileApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideEnrollApiFactory {
  public static ProfileApi provideEnrollApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnrollApi(retrofit));
  }
}
