/*
 * Returns the module's web-service builder, where the session interceptor runs before logging and
 * any API base rewrite; Dagger's Preconditions throws NullPointerException on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory {
  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, Interceptor sessionInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(loggingInterceptor, sessionInterceptor));
  }
}
