/*
 * Gives the graph the general preferences file from FirebaseModule.provideSharedPreferences and
 * throws a NullPointerException if that method returns null.
 */
package d3;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideSharedPreferencesFactory {
  public static SharedPreferences provideSharedPreferences(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
