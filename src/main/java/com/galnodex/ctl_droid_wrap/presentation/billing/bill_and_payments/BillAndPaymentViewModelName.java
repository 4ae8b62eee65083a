package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

/**
 * Supplies the fully qualified class name of the view model.
 */
public final class BillAndPaymentViewModelName {
    /**
     * Must match the fully qualified name of BillAndPaymentCommonViewModel. Renaming or moving
     * that class requires updating this string.
     */
    public static String getViewModelName() {
        return "com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel";
    }
}
