package app.alerts;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the key under which the alerts view model factory is registered.
 */
public final class AlertsViewModelKey implements Provider {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(AlertsViewModelName.getClassName());
    }
}
