/*
 * Supplies the AppConfigSource from the ValroVoModule with seven dependencies passed through in
 * order, throwing a NullPointerException on a null result.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.AccountApi;
import app.preferences.PreferenceStore;
import app.util.ResourceReader;
import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import repository.appconfig.AppConfigSource;
import scheduler.SchedulerProvider;

public final class ValroVoModule_ProvideAppConfigSourceFactory {
  /**
   * Its OAuthConfiguration is the type the ValroVoModule's OAuthConfiguration factory returns,
   * which that factory builds from the preference store.
   */
  public static AppConfigSource provideAppConfigSource(ValroVoModule instance, SchedulerProvider schedulerProvider, PreferenceStore preferenceStore, LocalCache localCache, OAuthConfiguration configuration, AccountApi accountApi, Gson gson, ResourceReader resourceReader) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigSource(schedulerProvider, preferenceStore, localCache, configuration, accountApi, gson, resourceReader));
  }
}
