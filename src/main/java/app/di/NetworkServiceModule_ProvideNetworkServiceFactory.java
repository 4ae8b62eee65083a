/*
 * Forwards the Retrofit argument to NetworkServiceModule.provideNetworkService and throws if that
 * yields null, so each call asks Retrofit for a fresh API proxy.
 */
package app.di;

import app.network.api.TechLocationApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkServiceModule_ProvideNetworkServiceFactory {
    public static TechLocationApi provideNetworkService(
            NetworkServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkService(retrofit));
    }
}
