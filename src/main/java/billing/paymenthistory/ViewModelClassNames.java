/*
 * Returns the fixed, fully qualified class name of the payment history view model.
 */
package billing.paymenthistory;

public final class ViewModelClassNames {
  public static String rawClassName() {
    return "com.galnodex.ctl_droid_wrap.presentation.billing.payment_history.PaymentHistoryViewModel";
  }
}
