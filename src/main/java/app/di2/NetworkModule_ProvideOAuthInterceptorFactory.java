/*
 * Returns the module's bearer-token interceptor, which reads the given PreferenceStore on each
 * call; a null result throws NullPointerException.
 */
package app.di2;

import app.preferences.PreferenceStore;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class NetworkModule_ProvideOAuthInterceptorFactory {
  public static Interceptor provideOAuthInterceptor(NetworkModule instance, PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthInterceptor(preferenceStore));
  }
}
