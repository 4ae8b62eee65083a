/*
 * Returns a NetworkSessionInterceptor built from the repository and connectivity checker, which
 * the web-service builder then adds first. Dagger's Preconditions throws NullPointerException if
 * the module returns null.
 */
package app.di2;

import app.repository.NetworkInterceptorRepository;
import dagger.internal.Preconditions;
import network.NetworkConnectivity;
import okhttp3.Interceptor;

public final class NetworkModule_ProvideSessionInterceptorFactory {
  public static Interceptor provideSessionInterceptor(NetworkModule instance, NetworkInterceptorRepository networkInterceptorRepository, NetworkConnectivity networkConnectivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInterceptor(networkInterceptorRepository, networkConnectivity));
  }
}
