/*
 * Supplies the EventTracker from the ValroVoModule using AccountApi, the local cache and the
 * scheduler provider, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.AccountApi;
import dagger.internal.Preconditions;
import scheduler.SchedulerProvider;
import services.EventTracker;

public final class ValroVoModule_ProvideEventTrackerFactory {
  public static EventTracker provideEventTracker(ValroVoModule instance, AccountApi accountApi, LocalCache localCache, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTracker(accountApi, localCache, schedulerProvider));
  }
}
