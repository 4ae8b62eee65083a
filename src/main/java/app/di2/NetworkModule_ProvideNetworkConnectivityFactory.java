/*
 * Returns the NetworkConnectivity that the module builds from the context; Dagger's Preconditions
 * throws NullPointerException on a null result.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import network.NetworkConnectivity;

public final class NetworkModule_ProvideNetworkConnectivityFactory {
  public static NetworkConnectivity provideNetworkConnectivity(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivity(context));
  }
}
