/*
 * An abstract class with no members joining Hilt's activity-retained component with its
 * activity-builder and retained-lifecycle entry points.
 */
package com.galnodex.ctl_droid_wrap;

public abstract class NiceWorkImageStateBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
