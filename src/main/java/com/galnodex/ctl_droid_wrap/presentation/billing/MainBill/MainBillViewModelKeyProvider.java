package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

public final class MainBillViewModelKeyProvider implements ef.a_2 {
    public static String getViewModelKey() {
        // The key is derived from the class name in MainBillViewModelNames.
        return ee.b_2.c(MainBillViewModelNames.getViewModelClassName());
    }
}
