/*
 * Maps one payment record: payment and confirmation ids, a payment date, a status and three
 * amounts. Gson fills these fields when a payment payload is read.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;

/**
 * Only paymentId carries a SerializedName; the other fields have none, so how they are filled depends on
 * Gson's default naming.
 */
public class SPPaymentDto  {
    @SerializedName("paymentId")
    private String paymentId;
    /**
     * With no SerializedName, the field name itself serves as the key unless the Gson instance
     * sets another naming policy, so renaming any field from here down changes which JSON key
     * fills it.
     */
    private String confirmationId;
    private ServerDateDto paymentDate;
    private String paymentStatus;
    /**
     * These amounts are primitive doubles, so each reads as 0.0 when its key is absent.
     */
    private double invoiceSubTotal;
    private double invoiceTotal;
    private double paymentTotal;

    public String getConfirmationId() {
        return confirmationId;
    }

    public double getInvoiceSubTotal() {
        return invoiceSubTotal;
    }

    public double getInvoiceTotal() {
        return invoiceTotal;
    }

    public ServerDateDto getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public double getPaymentTotal() {
        return paymentTotal;
    }

    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public void setInvoiceSubTotal(double invoiceSubTotal) {
        this.invoiceSubTotal = invoiceSubTotal;
    }

    public void setInvoiceTotal(double invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public void setPaymentDate(ServerDateDto paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTotal(double paymentTotal) {
        this.paymentTotal = paymentTotal;
    }
}
