package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import ee.b_2;

/**
 * Exposes the view model class name after passing it through b_2.c.
 */
public final class ViewModelClassNameProvider implements ef.a_2 {
    public static String getViewModelName() {
        return b_2.c(BillDetailPrePaidClassNames.getViewModelClassName());
    }
}
