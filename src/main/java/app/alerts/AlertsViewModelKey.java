package app.alerts;

import keys.ClassKeyFactory;

import providers.Provider;

/**
 * Supplies the key under which the alerts view model factory is registered.
 */
public final class AlertsViewModelKey implements Provider {
    public static String getKey() {
        return ClassKeyFactory.create(AlertsViewModelName.getClassName());
    }
}
