/*
 * Delegates to HomeModule.provideBooleanState and throws instead of returning null, so callers get
 * a non-null fetcher.
 */
package app.di;

import app.util.CloseableFetcher;

import dagger.internal.Preconditions;

public final class HomeModule_ProvideBooleanStateFactory {
    public static CloseableFetcher<Boolean> provideBooleanState(HomeModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBooleanState());
    }
}
