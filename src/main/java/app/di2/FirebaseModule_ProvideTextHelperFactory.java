/*
 * Returns the module's TextHelper; Dagger's Preconditions throws NullPointerException if the
 * module gives null.
 */
package app.di2;

import app.util.TextHelper;
import d3.FirebaseModule;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideTextHelperFactory {
  public static TextHelper provideTextHelper(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextHelper());
  }
}
