package app.melvizo;

import keys.ClassKeyFactory;

import providers.Provider;

/**
 * Key used to register the access schedule view model.
 */
public final class AccessScheduleViewModelKey implements Provider {
  public static String getKey() {
    return ClassKeyFactory.create(AccessScheduleViewModelName.getClassName());
  }
}
