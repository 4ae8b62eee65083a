/*
 * Returns the WifiManager from the application context; Dagger's Preconditions throws
 * NullPointerException if that service is null.
 */
package app.di2;

import android.content.Context;
import android.net.wifi.WifiManager;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWifiManagerFactory {
  public static WifiManager provideWifiManager(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWifiManager(context));
  }
}
