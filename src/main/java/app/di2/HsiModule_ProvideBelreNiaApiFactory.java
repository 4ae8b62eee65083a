/*
 * Passes the Retrofit to HsiModule.provideBelreNiaApi and returns that proxy, throwing
 * NullPointerException through Preconditions on null.
 */
package app.di2;

import app.network.api.BelreNiaApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideBelreNiaApiFactory {
  public static BelreNiaApi provideBelreNiaApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBelreNiaApi(retrofit));
  }
}
