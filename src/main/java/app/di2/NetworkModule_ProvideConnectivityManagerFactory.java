/*
 * Returns the module's ConnectivityManager for the context; Dagger's Preconditions throws
 * NullPointerException if the system service is null.
 */
package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideConnectivityManagerFactory {
  public static ConnectivityManager provideConnectivityManager(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
