/*
 * Gives the graph the LocalCache built by FirebaseModule.provideLocalCache and throws a
 * NullPointerException when that result is null.
 */
package d3;

import android.content.Context;
import app.cache.LocalCache;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideLocalCacheFactory {
  public static LocalCache provideLocalCache(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalCache(context));
  }
}
