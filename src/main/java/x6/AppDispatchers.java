/*
 * Hands out kotlinx.coroutines' shared dispatchers through their Java getters: IO, Main, and
 * Default for computation. The class holds no state and is a @Singleton.
 */
package x6;

import javax.inject.Inject;
import javax.inject.Singleton;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers the view models run their work on.
 */
@Singleton
public class AppDispatchers {

    @Inject
    public AppDispatchers() {
    }

    public CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public CoroutineDispatcher main() {
        return Dispatchers.getMain();
    }

    public CoroutineDispatcher computation() {
        return Dispatchers.getDefault();
    }
}
