/*
 * Returns the fully qualified overview view model class name as a constant.
 */
package app.viewmodel2;

public final class OverViewViewModelName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.OverViewViewModel";
  }
}
