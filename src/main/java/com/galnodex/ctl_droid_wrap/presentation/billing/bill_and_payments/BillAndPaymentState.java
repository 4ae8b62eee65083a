/*
 * Error event carrying a loading flag and the cause field inherited from ErrorHolder.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import app.ui.ErrorHolder;

public abstract class BillAndPaymentState extends ErrorHolder {
    public static class ErrorState extends BillAndPaymentState {
        public boolean loading = false;
    }
}
