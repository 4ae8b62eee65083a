package app.di;

import app.network.api.NetworkServiceKt;

import ee.b_2;
import ef.a_2;

import retrofit2.Retrofit;

public final class NetworkServiceModule_ProvideNetworkServiceFactory implements a_2 {
    public static NetworkServiceKt provideNetworkService(
            NetworkServiceModule module, Retrofit retrofit) {
        // Delegates to the module; the Retrofit instance passed in decides base URL and
        // converters.
        return b_2.c(module.provideNetworkService(retrofit));
    }
}
