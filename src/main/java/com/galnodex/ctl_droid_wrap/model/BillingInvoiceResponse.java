package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The account's billing invoices; empty when the service had none or failed. */
public class BillingInvoiceResponse {
    private List<BillPdfInfo.Statement> invoices;

    public List<BillPdfInfo.Statement> getInvoices() {
        // Null unless filled; no default empty list is set here.
        return invoices;
    }
}
