/*
 * Static entry point that hands a LocalCache and TechLocationApi to
 * RepositoryModule.provideCacheRepository and throws, through Dagger's provision check, if the
 * module returns null rather than a CacheRepository.
 */
package app.di;

import app.cache.LocalCache;
import app.network.api.TechLocationApi;
import app.repository.CacheRepository;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCacheRepositoryFactory {
    public static CacheRepository provideCacheRepository(
            RepositoryModule module,
            LocalCache localCache,
            TechLocationApi networkServiceKt) {
        // Arguments are passed through unchanged; a new ProductsRepositoryImpl results each time.
        return Preconditions.checkNotNullFromProvides(module.provideCacheRepository(localCache, networkServiceKt));
    }
}
