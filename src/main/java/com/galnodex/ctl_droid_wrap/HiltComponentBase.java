package com.galnodex.ctl_droid_wrap;

/**
 * Marker base gathering service injectors under the service scope.
 */
public abstract class HiltComponentBase implements com.galnodex.ctl_droid_wrap.components.ServiceInjector, scopes.ServiceScope, di.ComponentMarker {
}
