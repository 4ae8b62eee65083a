package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/**
 * A prepaid account's invoice details (getInvoiceDetails.do): its items (the next payment and the
 * past statements) and the amount due.
 */
public class BillDetails {
    private List<NextPaymentItem> items;
    private List<NextPaymentItem> statements;
    private Double amountDue;

    public List<NextPaymentItem> getItems() {
        return items;
    }

    /** The past statements; answers that send one list of items give those. */
    public List<NextPaymentItem> getStatements() {
        // Falls back to items when no separate statements list was sent; if both are null, this
        // gives null.
        return statements != null ? statements : items;
    }

    public Double getAmountDue() {
        return amountDue;
    }
}
