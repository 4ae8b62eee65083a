/*
 * Wraps the CookieHandler through the module's provideCookieJar and returns it, throwing
 * NullPointerException through Preconditions if the result is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import java.net.CookieHandler;
import okhttp3.CookieJar;

public final class NetworkModule_ProvideCookieJarFactory {
  public static CookieJar provideCookieJar(NetworkModule instance, CookieHandler cookieHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar(cookieHandler));
  }
}
