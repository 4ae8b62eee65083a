package app.di;

import app.core.Dispatchers;
import app.core.HttpClientBuilder;

public final class ClientModule {
    public final Dispatchers provideClient() {
        // A new HttpClientBuilder is made on every call; nothing here caches or shares it.
        return new HttpClientBuilder();
    }
}
