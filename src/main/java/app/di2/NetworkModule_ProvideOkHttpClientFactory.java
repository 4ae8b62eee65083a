/*
 * Sets the cookie jar on the builder and builds it through the module; Dagger's Preconditions
 * throws NullPointerException on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory {
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient.Builder builder, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder, cookieJar));
  }
}
