/*
 * Returns the module's 401 authenticator, which reads the token from the given PreferenceStore; a
 * null result throws NullPointerException through Preconditions.
 */
package app.di2;

import app.preferences.PreferenceStore;
import dagger.internal.Preconditions;
import okhttp3.Authenticator;

public final class NetworkModule_ProvideOAuthAuthenticatorFactory {
  public static Authenticator provideOAuthAuthenticator(NetworkModule instance, PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthAuthenticator(preferenceStore));
  }
}
