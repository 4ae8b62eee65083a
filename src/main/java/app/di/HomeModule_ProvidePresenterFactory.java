package app.di;

import com.galnodex.ctl_droid_wrap.presentation.home.ApiStatusStore;

import ee.b_2;
import ef.a_2;

public final class HomeModule_ProvidePresenterFactory implements a_2 {
    public static ApiStatusStore providePresenter(HomeModule module) {
        // A new ApiStatusStoreImpl is returned per call, so state is not shared between callers.
        return b_2.c(module.providePresenter());
    }
}
