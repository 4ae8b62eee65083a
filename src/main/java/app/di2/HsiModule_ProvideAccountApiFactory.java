/*
 * Passes the Retrofit to HsiModule.provideAccountApi and returns the AccountApi, throwing
 * NullPointerException through Preconditions on null.
 */
package app.di2;

import app.network.api.AccountApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideAccountApiFactory {
  public static AccountApi provideAccountApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofit));
  }
}
