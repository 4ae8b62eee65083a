package app.account.base;

/**
 * Holds the name of the ViewModel class used in this module.
 */
public final class ViewModelClassNames {
  /**
   * Fully qualified ViewModel class name, which must match the real class if that class is moved
   * or renamed.
   */
  public static String viewModelClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsViewModelKt";
  }
}
