/*
 * Returns the main-looper Handler from FirebaseModule.provideHandler and rejects a null result
 * with a NullPointerException.
 */
package d3;

import android.os.Handler;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideHandlerFactory {
  public static Handler provideHandler(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
