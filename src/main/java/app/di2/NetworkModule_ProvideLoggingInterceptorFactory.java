/*
 * Returns the module's BASIC-level HttpLoggingInterceptor, throwing NullPointerException through
 * Dagger's Preconditions if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory {
  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
