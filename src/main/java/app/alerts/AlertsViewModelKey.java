/*
 * Supplies the alerts view model's class name as a provided string, throwing if that name is null.
 */
package app.alerts;

import dagger.internal.Preconditions;


public final class AlertsViewModelKey implements javax.inject.Provider<String> {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(AlertsViewModelName.getClassName());
    }

  @Override
  public String get() {
    return getKey();
  }
}
