/*
 * Wraps the JSON "invoice" array as a list of InvoiceDto. The list is null when the key is absent,
 * and the getter returns it without copying.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillListPrePaidSubResponseDto {
  @SerializedName(value = "invoice")
   ArrayList<InvoiceDto> invoice;

  public ArrayList<InvoiceDto> getInvoice() {
    return invoice;
  }

  public void setInvoice(ArrayList<InvoiceDto> invoice) {
    this.invoice = invoice;
  }
}
