package com.galnodex.ctl_droid_wrap.model.dto.bill;

import bc.c_2;

import java.util.ArrayList;

/**
 * Wraps the invoice list of a prepaid bill list reply; the list is null when the key is absent.
 */
public class BillListPrePaidSubResponseDto {
  @c_2(value = "invoice")
   ArrayList<InvoiceDto> invoice;

  public ArrayList<InvoiceDto> getInvoice() {
    return invoice;
  }

  public void setInvoice(ArrayList<InvoiceDto> invoice) {
    this.invoice = invoice;
  }
}
