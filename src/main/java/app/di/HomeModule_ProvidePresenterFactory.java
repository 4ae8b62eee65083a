/*
 * Delegates to HomeModule.providePresenter and throws through Dagger's provision check if the
 * module returns null.
 */
package app.di;

import com.galnodex.ctl_droid_wrap.presentation.home.ApiStatusStore;

import dagger.internal.Preconditions;

public final class HomeModule_ProvidePresenterFactory {
    public static ApiStatusStore providePresenter(HomeModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter());
    }
}
