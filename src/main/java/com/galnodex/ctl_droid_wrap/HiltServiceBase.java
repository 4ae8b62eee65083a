package com.galnodex.ctl_droid_wrap;

/**
 * Marker base the application component implements, exposing app injection and builders for
 * retained and service components.
 */
public abstract class HiltServiceBase implements GalnoDexAppInjector, contextfix.ContextHelper.FixEntry, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, di.ComponentMarker {
}
