/*
 * Component contract the base fragment casts to when injecting the dialog's members.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

public interface BillAndPaymentDialogInjector {
    void injectDialog(BillAndPaymentDialog fragment);
}
