/*
 * Returns the ProfileSettingsApi that HsiModule.provideProfileSettingsApi builds from the
 * Retrofit; Dagger's Preconditions throws NullPointerException on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import profile.ProfileSettingsApi;
import retrofit2.Retrofit;

public final class HsiModule_ProvideProfileSettingsApiFactory {
  public static ProfileSettingsApi provideProfileSettingsApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileSettingsApi(retrofit));
  }
}
