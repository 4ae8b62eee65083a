/*
 * Returns the NotificationPreferenceApi that HsiModule.provideSettingsApi builds from the
 * Retrofit; Dagger's Preconditions throws NullPointerException on a null result.
 */
package app.di2;

import app.network.api.NotificationPreferenceApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HsiModule_ProvideSettingsApiFactory {
  public static NotificationPreferenceApi provideSettingsApi(HsiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsApi(retrofit));
  }
}
