/*
 * Returns the scheduler provider from FirebaseModule.provideSchedulerProvider and rejects a null
 * result with a NullPointerException.
 */
package d3;

import dagger.internal.Preconditions;
import scheduler.SchedulerProvider;

public final class FirebaseModule_ProvideSchedulerProviderFactory {
  public static SchedulerProvider provideSchedulerProvider(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
