/*
 * Gives the graph the ResourceReader from FirebaseModule.provideResourceReader and throws a
 * NullPointerException when that result is null.
 */
package d3;

import android.content.Context;
import app.util.ResourceReader;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideResourceReaderFactory {
  public static ResourceReader provideResourceReader(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceReader(context));
  }
}
