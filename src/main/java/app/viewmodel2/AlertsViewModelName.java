/*
 * Returns the fully qualified alerts view model class name as a constant.
 */
package app.viewmodel2;

public final class AlertsViewModelName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.AlertsViewModel";
  }
}
