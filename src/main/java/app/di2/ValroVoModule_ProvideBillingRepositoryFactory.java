/*
 * Supplies the BillingRepository from the ValroVoModule using a NotificationPreferenceApi, here
 * named settingsApi, plus the cache, Gson, text helper and preference store; a null result throws
 * a NullPointerException.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.NotificationPreferenceApi;
import app.preferences.PreferenceStore;
import app.util.TextHelper;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import data.account.BillingRepository;

public final class ValroVoModule_ProvideBillingRepositoryFactory {
  public static BillingRepository provideBillingRepository(ValroVoModule instance, NotificationPreferenceApi settingsApi, LocalCache localCache, Gson gson, TextHelper textHelper, PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingRepository(settingsApi, localCache, gson, textHelper, preferenceStore));
  }
}
