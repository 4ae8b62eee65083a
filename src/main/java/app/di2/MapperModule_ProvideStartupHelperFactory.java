/*
 * Returns the new StartupHelper that MapperModule wraps around the ReviewManager; Dagger's
 * Preconditions throws NullPointerException on a null result.
 */
package app.di2;

import com.google.android.play.core.review.ReviewManager;
import dagger.internal.Preconditions;
import startup.StartupHelper;

public final class MapperModule_ProvideStartupHelperFactory {
  public static StartupHelper provideStartupHelper(MapperModule instance, ReviewManager reviewManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartupHelper(reviewManager));
  }
}
