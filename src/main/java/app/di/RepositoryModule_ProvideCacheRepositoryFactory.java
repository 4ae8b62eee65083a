package app.di;

import app.cache.LocalCache;
import app.network.api.NetworkServiceKt;
import app.repository.CacheRepository;

import ee.b_2;
import ef.a_2;

public final class RepositoryModule_ProvideCacheRepositoryFactory implements a_2 {
    public static CacheRepository provideCacheRepository(
            RepositoryModule module,
            LocalCache localCache,
            NetworkServiceKt networkServiceKt) {
        // Arguments are passed through unchanged; a new ProductRepositoryImpl results each time.
        return b_2.c(module.provideCacheRepository(localCache, networkServiceKt));
    }
}
