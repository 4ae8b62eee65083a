package app.scope;

import zf.c0_2;
import zf.r0_2;

/**
 * Supplies the {@link c0_2} used by the caller.
 */
public interface Dispatchers {

    c0_2 getScope();

    final class ScopeProviderDefaults {
        /**
         * The provider argument is unused, so every caller gets r0_2.b().
         */
        public static c0_2 defaultScope(Dispatchers provider) {
            return r0_2.b();
        }
    }
}
