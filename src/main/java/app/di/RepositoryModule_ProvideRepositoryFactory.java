/*
 * Forwards a LocalCache, TechLocationApi and Geocoder to RepositoryModule.provideRepository and
 * returns its TechLocationSource, throwing rather than returning null; each call yields a new
 * AppUtilityRepositoryImpl.
 */
package app.di;

import app.cache.LocalCache;
import app.network.api.TechLocationApi;
import app.repository.TechLocationSource;
import app.util.Geocoder;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRepositoryFactory {
    public static TechLocationSource provideRepository(
            RepositoryModule module,
            LocalCache localCache,
            TechLocationApi networkService,
            Geocoder geoCoderKt) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(localCache, networkService, geoCoderKt));
    }
}
