package app.di;

import app.cache.LocalCache;
import app.scope.HttpClientBuilder;
import app.network.api.NetworkServiceKt;
import app.repository.CacheRepository;
import app.repository.ProductRepositoryImpl;
import app.repository.TechLocationSource;
import app.repository.TechnicianLocationRepositoryImpl;
import app.util.Geocoder;

public final class RepositoryModule {

    public final TechLocationSource provideRepository(LocalCache localCache, NetworkServiceKt networkService, Geocoder geoCoderKt) {
        // Note the argument order: the cache comes first and the new HttpClientBuilder second.
        return new TechnicianLocationRepositoryImpl(localCache, new HttpClientBuilder(), networkService, geoCoderKt);
    }

    public final CacheRepository provideCacheRepository(LocalCache localCache, NetworkServiceKt networkServiceKt) {
        // Here the order differs from provideRepository: the HttpClientBuilder comes first, then
        // the cache.
        return new ProductRepositoryImpl(
                new HttpClientBuilder(), localCache, networkServiceKt);
    }

}
