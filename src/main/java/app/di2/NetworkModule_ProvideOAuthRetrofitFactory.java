/*
 * Wraps the given client in the module's shared Retrofit setup; Dagger's Preconditions throws
 * NullPointerException if the result is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideOAuthRetrofitFactory {
  public static Retrofit provideOAuthRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthRetrofit(okHttpClient));
  }
}
