/*
 * Returns the module's default Gson, with Preconditions throwing NullPointerException on a null
 * result.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonFactory {
  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
