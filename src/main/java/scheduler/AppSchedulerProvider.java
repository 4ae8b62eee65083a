/*
 * Returns RxJava's shared io and computation schedulers and Android's main-thread scheduler. The
 * class holds no state, and as a @Singleton with an @Inject constructor it is provided as one
 * instance. SchedulerProvider's default aliases route to these three methods.
 */
package scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's SchedulerProvider: RxJava's io and computation pools and Android's main thread.
 */
@Singleton
public class AppSchedulerProvider implements SchedulerProvider {

    @Inject
    public AppSchedulerProvider() {
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }
}
