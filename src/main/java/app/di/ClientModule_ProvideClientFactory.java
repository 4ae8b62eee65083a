/*
 * Calls ClientModule.provideClient and passes its result through Dagger's provision null check,
 * which throws on null.
 */
package app.di;

import app.scope.Dispatchers;

import dagger.internal.Preconditions;

public final class ClientModule_ProvideClientFactory {
    public static Dispatchers provideClient(ClientModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideClient());
    }
}
