/*
 * Returns the module's new CookieManager; Dagger's Preconditions throws NullPointerException if
 * the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import java.net.CookieManager;

public final class NetworkModule_ProvideCookieManagerFactory {
  public static CookieManager provideCookieManager(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
