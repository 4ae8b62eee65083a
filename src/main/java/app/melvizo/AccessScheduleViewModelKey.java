/*
 * Provides the access schedule view model's class name as a string, throwing if that name is null.
 */
package app.melvizo;

import dagger.internal.Preconditions;


public final class AccessScheduleViewModelKey implements javax.inject.Provider<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(AccessScheduleViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
