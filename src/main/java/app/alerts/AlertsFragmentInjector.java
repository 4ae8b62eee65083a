/*
 * Declares the hook that fills an AlertsFragmentKt's members.
 */
package app.alerts;

import com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsFragmentKt;

public interface AlertsFragmentInjector {
    void injectAlertsFragment(AlertsFragmentKt fragmentKt);
}
