/*
 * An abstract class with no members joining the service injector to Hilt's service component.
 */
package com.galnodex.ctl_droid_wrap;

public abstract class HiltComponentBase implements com.galnodex.ctl_droid_wrap.components.ServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
