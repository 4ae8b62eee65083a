/*
 * Contract that BillDetailPrePaidHiltFragment.injectOnce casts its component to, receiving a
 * BillingDetailPrePaidFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

public interface BillDetailPrePaidFragmentInjector {
    void injectFragment(BillingDetailPrePaidFragment fragment);
}
