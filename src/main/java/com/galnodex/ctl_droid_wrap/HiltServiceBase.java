/*
 * An abstract class with no members combining the app injector with Hilt's singleton component and
 * its activity-retained, service and fragment-context entry points.
 */
package com.galnodex.ctl_droid_wrap;

public abstract class HiltServiceBase implements GalnoDexAppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
}
