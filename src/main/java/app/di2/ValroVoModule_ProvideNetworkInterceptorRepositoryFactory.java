/*
 * Supplies the NetworkInterceptorRepository from the ValroVoModule using the local cache,
 * preference store, Gson and analytics tracker, throwing a NullPointerException if the module
 * returns null.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.cache.LocalCache;
import app.preferences.PreferenceStore;
import app.repository.NetworkInterceptorRepository;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideNetworkInterceptorRepositoryFactory {
  public static NetworkInterceptorRepository provideNetworkInterceptorRepository(ValroVoModule instance, LocalCache localCache, PreferenceStore preferenceStore, Gson gson, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInterceptorRepository(localCache, preferenceStore, gson, analytics));
  }
}
