package app.di;

import app.util.CloseableFetcher;

import ee.b_2;
import ef.a_2;

public final class HomeModule_ProvideBooleanStateFactory implements a_2 {
    public static CloseableFetcher<Boolean> provideBooleanState(HomeModule module) {
        // Each call creates a separate flag, each with its own new HttpClientBuilder.
        return b_2.c(module.provideBooleanState());
    }
}
