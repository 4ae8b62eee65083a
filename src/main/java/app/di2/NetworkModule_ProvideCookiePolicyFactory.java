/*
 * Returns the module's cookie policy for the context, which is fixed at ACCEPT_ALL; a null result
 * throws NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import java.net.CookiePolicy;

public final class NetworkModule_ProvideCookiePolicyFactory {
  public static CookiePolicy provideCookiePolicy(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookiePolicy(context));
  }
}
