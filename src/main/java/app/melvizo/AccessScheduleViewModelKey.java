package app.melvizo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key used to register the access schedule view model.
 */
public final class AccessScheduleViewModelKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(AccessScheduleViewModelName.getClassName());
  }
}
