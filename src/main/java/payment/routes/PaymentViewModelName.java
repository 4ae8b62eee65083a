/*
 * Holds the fully qualified class name of the payment view model as a constant string.
 */
package payment.routes;

public  final class PaymentViewModelName {
    public static String getViewModelName() {
        return "com.galnodex.ctl_droid_wrap.presentation.payment.PaymentViewModel";
    }
}
