/*
 * Callback that hands a postpaid payment fragment to whoever handles payment events.
 */
package payment.routes;

import com.galnodex.ctl_droid_wrap.presentation.payment.PostPaidPaymentFragment;

public interface PaymentEventListener {
    void onPaymentEvent(PostPaidPaymentFragment fragment);
}
