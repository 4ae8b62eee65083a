/*
 * Returns MainBillViewModel's fully qualified class name as a fixed string, which serves as its
 * view model key.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

public final class MainBillViewModelNames {
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MainBillViewModel";
    }
}
