package app.di;

import app.core.Dispatchers;

import ee.b_2;
import ef.a_2;

public final class ClientModule_ProvideClientFactory implements a_2 {
    public static Dispatchers provideClient(ClientModule module) {
        // Every factory call invokes the module method again, so each caller gets a fresh
        // instance.
        return b_2.c(module.provideClient());
    }
}
