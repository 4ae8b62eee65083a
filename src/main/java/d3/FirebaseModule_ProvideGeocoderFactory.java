/*
 * Gives the graph the Geocoder from FirebaseModule.provideGeocoder and throws a
 * NullPointerException when that result is null.
 */
package d3;

import android.content.Context;
import app.util.Geocoder;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideGeocoderFactory {
  public static Geocoder provideGeocoder(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
