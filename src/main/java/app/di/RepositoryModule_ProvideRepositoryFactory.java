package app.di;

import app.cache.LocalCache;
import app.network.api.NetworkServiceKt;
import app.repository.TechLocationSource;
import app.util.Geocoder;

import ee.b_2;
import ef.a_2;

public final class RepositoryModule_ProvideRepositoryFactory implements a_2 {
    public static TechLocationSource provideRepository(
            RepositoryModule module,
            LocalCache localCache,
            NetworkServiceKt networkService,
            Geocoder geoCoderKt) {
        // Arguments are passed through unchanged; a new repository is built on every call.
        return b_2.c(module.provideRepository(localCache, networkService, geoCoderKt));
    }
}
