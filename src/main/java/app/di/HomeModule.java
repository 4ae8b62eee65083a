/*
 * Supplies a new ApiStatusStoreImpl for each ApiStatusStore request, and a Boolean
 * CloseableFetcher backed by MutableFlagImpl that uses the dispatcher of a freshly built
 * HttpClientBuilder.
 */
package app.di;

import app.scope.HttpClientBuilder;
import app.util.CloseableFetcher;
import app.util.MutableFlagImpl;

import com.galnodex.ctl_droid_wrap.presentation.home.ApiStatusStore;
import com.galnodex.ctl_droid_wrap.presentation.home.ApiStatusStoreImpl;

public final class HomeModule {

    public final ApiStatusStore providePresenter() {
        return new ApiStatusStoreImpl();
    }

    public final CloseableFetcher<Boolean> provideBooleanState() {
        return new MutableFlagImpl(new HttpClientBuilder().dispatcher());
    }
}
