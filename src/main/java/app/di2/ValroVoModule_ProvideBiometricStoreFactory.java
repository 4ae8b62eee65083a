/*
 * Supplies the BiometricStore from the ValroVoModule using the preference store and analytics
 * tracker, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.preferences.PreferenceStore;
import biometric.BiometricStore;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideBiometricStoreFactory {
  public static BiometricStore provideBiometricStore(ValroVoModule instance, PreferenceStore preferenceStore, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricStore(preferenceStore, analytics));
  }
}
