package com.galnodex.ctl_droid_wrap;

/**
 * Marker base for the view-model scope, exposing the view-model factories entry.
 */
public abstract class BaseFragment2 implements scopes.ViewModelScope, factories.ViewModelFactoryProvider.FactoriesEntry, di.ComponentMarker {
}
