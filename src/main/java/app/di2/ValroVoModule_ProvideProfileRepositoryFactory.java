/*
 * Supplies the ProfileRepository from the ValroVoModule with the ProfileSettingsApi, local cache
 * and text helper, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.cache.LocalCache;
import app.util.TextHelper;
import dagger.internal.Preconditions;
import profile.ProfileRepository;
import profile.ProfileSettingsApi;

public final class ValroVoModule_ProvideProfileRepositoryFactory {
  public static ProfileRepository provideProfileRepository(ValroVoModule instance, ProfileSettingsApi profileSettingsApi, LocalCache localCache, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(profileSettingsApi, localCache, textHelper));
  }
}
