/*
 * Screen state types; PrePaidFlags starts with autopay and paperless off and pageIndex at 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

abstract public class BillDetailPrePaidStates {
    public static class PrePaidFlags extends BillDetailPrePaidStates {
        public boolean isAutoPayEnabled = false;
        public boolean isPaperlessEnabled = false;
        public int pageIndex = 1;
    }
}
