/*
 * Returns the module's CookieHandler, which is the given CookieManager with the given policy set
 * on it; NullPointerException through Preconditions on null.
 */
package app.di2;

import dagger.internal.Preconditions;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public final class NetworkModule_ProvideCookieHandlerFactory {
  public static CookieHandler provideCookieHandler(NetworkModule instance, CookiePolicy cookiePolicy, CookieManager cookieManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieHandler(cookiePolicy, cookieManager));
  }
}
