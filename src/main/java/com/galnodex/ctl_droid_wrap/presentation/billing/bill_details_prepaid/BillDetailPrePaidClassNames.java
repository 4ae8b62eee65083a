/*
 * Returns the fully qualified name of BillDetailPrePaidViewModel as a fixed string constant.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

public final class BillDetailPrePaidClassNames {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidViewModel";
    }
}
