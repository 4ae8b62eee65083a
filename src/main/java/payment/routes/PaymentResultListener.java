/*
 * Callback that hands a prepaid payment fragment to whoever receives payment results.
 */
package payment.routes;

import com.galnodex.ctl_droid_wrap.presentation.payment.PrePaidPaymentFragment;

public interface PaymentResultListener {
    void onPaymentResult(PrePaidPaymentFragment fragment);
}
