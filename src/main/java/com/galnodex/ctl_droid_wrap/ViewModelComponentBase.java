/*
 * Hilt view model component type that also joins the view model factory entry point and the
 * generated component marker.
 */
package com.galnodex.ctl_droid_wrap;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
