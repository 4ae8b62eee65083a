/*
 * Holds an account type string and a list of InvoiceDto. The list starts null, and the getter
 * returns the stored list, not a copy.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import java.util.ArrayList;

public class SPBillDto {

    private String accountType;
    private ArrayList<InvoiceDto> invoice = null;

    public SPBillDto() {
    }

    public String getAccountType() {
        return accountType;
    }

    public ArrayList<InvoiceDto> getInvoice() {
        return invoice;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setInvoice(ArrayList<InvoiceDto> invoice) {
        this.invoice = invoice;
    }
}
