/*
 * Returns the alerts view model's fully qualified class name as a constant.
 */
package app.alerts;

public final class AlertsViewModelName {
    public static String getClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsViewModelKt";
    }
}
