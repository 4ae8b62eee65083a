/*
 * Provider that builds a fresh OAuthConfiguration on each get, taking the PreferenceStore from the
 * wrapped provider at that moment; create wraps a provider, while newInstance takes the store
 * directly.
 */
package com.galnodex.ctl_droid_wrap.model;

import app.preferences.PreferenceStore;

public final class OAuthConfiguration_Factory implements javax.inject.Provider<OAuthConfiguration> {
    private final javax.inject.Provider<PreferenceStore> preferenceManagerProvider;

    public OAuthConfiguration_Factory(javax.inject.Provider<PreferenceStore> preferenceManagerProvider) {
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static OAuthConfiguration_Factory create(javax.inject.Provider<PreferenceStore> preferenceManagerProvider) {
        return new OAuthConfiguration_Factory(preferenceManagerProvider);
    }

    public static OAuthConfiguration newInstance(PreferenceStore preferenceManager) {
        return new OAuthConfiguration(preferenceManager);
    }

    @Override
    public OAuthConfiguration get() {
        // No instance is cached, so two calls give two objects that share only the store.
        return newInstance(preferenceManagerProvider.get());
    }
}
