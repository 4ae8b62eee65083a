/*
 * Supplies a Dispatchers by building a new HttpClientBuilder on every call.
 */
package app.di;

import app.scope.Dispatchers;
import app.scope.HttpClientBuilder;

public final class ClientModule {
    public final Dispatchers provideClient() {
        return new HttpClientBuilder();
    }
}
