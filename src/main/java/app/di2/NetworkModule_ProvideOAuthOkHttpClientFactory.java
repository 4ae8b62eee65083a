/*
 * Finishes the OAuth builder through the module, which adds the token interceptor after the
 * builder's own interceptors, sets the authenticator and cookie jar, then builds. A null result
 * throws NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOAuthOkHttpClientFactory {
  public static OkHttpClient provideOAuthOkHttpClient(NetworkModule instance, OkHttpClient.Builder builder, Interceptor oAuthInterceptor, Authenticator oAuthAuthenticator, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthOkHttpClient(builder, oAuthInterceptor, oAuthAuthenticator, cookieJar));
  }
}
