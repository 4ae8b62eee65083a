/*
 * Payment-state events; PaymentStateChange carries a loading flag and an action code that defaults
 * to 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

public abstract class PaymentEvent {

    public static class PaymentStateChange extends PaymentEvent{
        public boolean loading = false;
        public int action = 1;
    }
}
