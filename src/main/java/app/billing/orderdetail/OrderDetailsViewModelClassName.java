/*
 * Returns the fully qualified class name of the order details view model.
 */
package app.billing.orderdetail;

public final class OrderDetailsViewModelClassName {
  public static String getClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsViewModel";
  }
}
