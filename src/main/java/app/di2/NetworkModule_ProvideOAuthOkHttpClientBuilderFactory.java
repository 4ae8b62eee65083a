/*
 * Returns the module's OAuth client builder with its timeouts, logging and any API base rewrite;
 * Dagger's Preconditions throws NullPointerException on null.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOAuthOkHttpClientBuilderFactory {
  public static OkHttpClient.Builder provideOAuthOkHttpClientBuilder(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthOkHttpClientBuilder(loggingInterceptor));
  }
}
