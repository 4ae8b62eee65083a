/*
 * Supplies the OAuthConfiguration from the preference store through the ValroVoModule; a null
 * result throws a NullPointerException, and the AppConfigSource factory takes this type.
 */
package app.di2;

import app.preferences.PreferenceStore;
import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideOAuthConfigurationFactory {
  public static OAuthConfiguration provideOAuthConfiguration(ValroVoModule instance, PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthConfiguration(preferenceStore));
  }
}
