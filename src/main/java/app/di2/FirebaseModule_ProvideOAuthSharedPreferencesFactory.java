/*
 * Calls the module's provideOAuthSharedPreferences with the context and returns the result;
 * Dagger's Preconditions throws NullPointerException if that result is null.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import d3.FirebaseModule;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideOAuthSharedPreferencesFactory {
  public static SharedPreferences provideOAuthSharedPreferences(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthSharedPreferences(context));
  }
}
