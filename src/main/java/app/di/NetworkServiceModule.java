/*
 * Turns the supplied Retrofit into a TechLocationApi implementation through Retrofit.create.
 */
package app.di;

import app.network.api.TechLocationApi;

import retrofit2.Retrofit;

public final class NetworkServiceModule {

    public final TechLocationApi provideNetworkService(Retrofit retrofit) {
        return retrofit.create(TechLocationApi.class);
    }

}
