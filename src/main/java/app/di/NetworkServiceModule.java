package app.di;

import app.network.api.NetworkServiceKt;

import retrofit2.Retrofit;

public final class NetworkServiceModule {

    public final NetworkServiceKt provideNetworkService(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations at runtime.
        NetworkServiceKt t = retrofit.create(NetworkServiceKt.class);
        return t;
    }

}
