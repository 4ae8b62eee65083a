/*
 * Passes both preference files, general first and OAuth second, to
 * FirebaseModule.providePreferenceStore and throws a NullPointerException if the store it returns
 * is null.
 */
package d3;

import android.content.SharedPreferences;
import app.preferences.PreferenceStore;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidePreferenceStoreFactory {
  public static PreferenceStore providePreferenceStore(FirebaseModule instance, SharedPreferences preferences, SharedPreferences oAuthPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(preferences, oAuthPreferences));
  }
}
