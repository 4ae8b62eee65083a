/*
 * Gives the graph the location manager from FirebaseModule.provideLocationManager and throws a
 * NullPointerException if that method returns null.
 */
package d3;

import android.content.Context;
import android.location.LocationManager;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideLocationManagerFactory {
  public static LocationManager provideLocationManager(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
