package app.scope;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the {@link CoroutineDispatcher} used by the caller.
 */
public interface Dispatchers {

    CoroutineDispatcher getScope();

    default CoroutineDispatcher io() {
        return getScope();
    }

    default CoroutineDispatcher dispatcher() {
        return getScope();
    }

    final class ScopeProviderDefaults {
        /**
         * The provider argument is unused, so every caller gets the IO dispatcher.
         */
        public static CoroutineDispatcher defaultScope(Dispatchers provider) {
            return kotlinx.coroutines.Dispatchers.getIO();
        }
    }
}
