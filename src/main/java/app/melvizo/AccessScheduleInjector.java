/*
 * Declares the hook that injects members into an AccessScheduleDialogFragment.
 */
package app.melvizo;

import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleDialogFragment;

public interface AccessScheduleInjector {
    void injectAccessScheduleViewModel(AccessScheduleDialogFragment injector);
}
