/*
 * Returns the fully qualified class name of the bills-list view model.
 */
package app.billing.bills;

public final class BillFragmentViewModelClassName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.billing.bills_list.BillFragmentViewModel";
  }
}
