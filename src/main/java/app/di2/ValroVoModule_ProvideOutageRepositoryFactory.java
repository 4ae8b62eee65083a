/*
 * Supplies the OutageRepository from the ValroVoModule with the cache, text helper, scheduler
 * provider and the AppDataGateway its own factory supplies, throwing a NullPointerException on a
 * null result.
 */
package app.di2;

import app.cache.LocalCache;
import app.repository.AppDataGateway;
import app.util.TextHelper;
import dagger.internal.Preconditions;
import outage.OutageRepository;
import scheduler.SchedulerProvider;

public final class ValroVoModule_ProvideOutageRepositoryFactory {
  public static OutageRepository provideOutageRepository(ValroVoModule instance, LocalCache localCache, TextHelper textHelper, SchedulerProvider schedulerProvider, AppDataGateway appDataGateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutageRepository(localCache, textHelper, schedulerProvider, appDataGateway));
  }
}
