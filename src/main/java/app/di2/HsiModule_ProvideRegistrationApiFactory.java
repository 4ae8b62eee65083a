/*
 * Returns the LoginApi that HsiModule.provideRegistrationApi builds from the Retrofit; Dagger's
 * Preconditions throws NullPointerException on null.
 */
package app.di2;

import app.network.api.LoginApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideRegistrationApiFactory {
  public static LoginApi provideRegistrationApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationApi(retrofit));
  }
}
