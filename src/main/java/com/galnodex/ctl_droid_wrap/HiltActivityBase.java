/*
 * An abstract class with no members that combines the injectors for the main, non-config and
 * pre-login activities with Hilt's activity component and its view-model factory and
 * fragment-builder entry points.
 */
package com.galnodex.ctl_droid_wrap;

public abstract class HiltActivityBase implements com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivityInjector, com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivityInjector, com.galnodex.ctl_droid_wrap.presentation.preLogin.ActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
