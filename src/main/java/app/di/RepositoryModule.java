/*
 * Builds both repositories from the same LocalCache and TechLocationApi, and adds a Geocoder for
 * the TechLocationSource; each method creates its own HttpClientBuilder, so the two repositories
 * never share one.
 */
package app.di;

import app.cache.LocalCache;
import app.scope.HttpClientBuilder;
import app.network.api.TechLocationApi;
import app.repository.CacheRepository;
import app.repository.TechLocationSource;
import app.util.Geocoder;
import e5.AppUtilityRepositoryImpl;
import e5.ProductsRepositoryImpl;

public final class RepositoryModule {

    public final TechLocationSource provideRepository(LocalCache localCache, TechLocationApi networkService, Geocoder geoCoderKt) {
        return new AppUtilityRepositoryImpl(localCache, new HttpClientBuilder(), networkService, geoCoderKt);
    }

    public final CacheRepository provideCacheRepository(LocalCache localCache, TechLocationApi networkServiceKt) {
        // The argument order differs from provideRepository: here the builder comes first and the
        // cache second.
        return new ProductsRepositoryImpl(
                new HttpClientBuilder(), localCache, networkServiceKt);
    }

}
