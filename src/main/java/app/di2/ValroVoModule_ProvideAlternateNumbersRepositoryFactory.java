/*
 * Supplies the AlternateNumbersRepository from the ValroVoModule, built from the OutageApi, local
 * cache, Gson and text helper, and throws a NullPointerException if the module returns null.
 */
package app.di2;

import app.alerts.repository.AlternateNumbersRepository;
import app.cache.LocalCache;
import app.network.api.OutageApi;
import app.util.TextHelper;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideAlternateNumbersRepositoryFactory {
  public static AlternateNumbersRepository provideAlternateNumbersRepository(ValroVoModule instance, OutageApi outageApi, LocalCache localCache, Gson gson, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlternateNumbersRepository(outageApi, localCache, gson, textHelper));
  }
}
