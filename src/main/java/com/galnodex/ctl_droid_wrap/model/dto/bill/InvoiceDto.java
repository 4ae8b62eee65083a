/*
 * Models one invoice as Gson parses it: confirmation, card, offer and payment strings, an error
 * code and message, a ServerDateDto date, totals, discounts, credits and a list of
 * InvoiceDetailsDto lines. BillListPrePaidSubResponseDto and SPBillDto each carry lists of these
 * invoices. The accessors only move values in and out. The class computes no totals and checks
 * nothing, so any rule linking lines to totals belongs to the code that reads it.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;

import java.util.ArrayList;

/**
 * DTO representing the Invoice
 **/
public class InvoiceDto {

    @SerializedName(value = "bundleDiscount")
    private double bundleDiscount;

    /**
     * A key missing from the JSON leaves any of these strings null, so callers comparing them
     * should guard against null.
     */
    @SerializedName(value = "confirmationID")
    private String confirmationID;

    @SerializedName(value = "creditCardLastFourDigits")
    private String creditCardLastFourDigits;

    @SerializedName(value = "creditCardType")
    private String creditCardType;

    /**
     * The error code and message sit on the invoice itself, so one object can hold both error
     * fields and billing values. Nothing here decides which applies.
     */
    @SerializedName(value = "errorCode")
    private String errorCode;

    @SerializedName(value = "errorMessage")
    private String errorMessage;

    /**
     * Held as a ServerDateDto rather than a string, unlike the dates in ProductDto and
     * ReceivablesDto. It is null when the key is absent.
     */
    @SerializedName(value = "invoiceDate")
    private ServerDateDto invoiceDate;

    /**
     * The explicit null matches the default. With no invoiceDetails key the getter returns null
     * rather than an empty list, so loops over the lines must check first.
     */
    @SerializedName(value = "invoiceDetails")
    private ArrayList<InvoiceDetailsDto> invoiceDetails = null;

    /**
     * The subtotal, tax total and total are stored as sent. For example, invoiceSubTotal 40.0 and
     * invoiceTaxTotal 3.2 do not make this class set invoiceTotal to 43.2.
     */
    @SerializedName(value = "invoiceSubTotal")
    private double invoiceSubTotal;

    @SerializedName(value = "invoiceTaxTotal")
    private double invoiceTaxTotal;

    @SerializedName(value = "invoiceTotal")
    private double invoiceTotal;

    @SerializedName(value = "offerDescription")
    private String offerDescription;

    @SerializedName(value = "offerId")
    private String offerId;

    @SerializedName(value = "paymentIndicator")
    private String paymentIndicator;

    @SerializedName(value = "paymentType")
    private String paymentType;

    /**
     * specialDiscount and bundleDiscount are per-invoice values, separate from the
     * subOfferSpecialDiscount on each detail line.
     */
    @SerializedName(value = "specialDiscount")
    private double specialDiscount;

    /**
     * The key in the annotation must stay exactly as written for Gson to fill this field, and the
     * accessor names follow the field name.
     */
    @SerializedName(value = "totalAvilableCredit")
    private double totalAvilableCredit;

    @SerializedName(value = "totalCredited")
    private double totalCredited;

    public double getBundleDiscount() {
        return bundleDiscount;
    }

    public String getConfirmationID() {
        return confirmationID;
    }

    public String getCreditCardLastFourDigits() {
        return creditCardLastFourDigits;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ServerDateDto getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<InvoiceDetailsDto> getInvoiceDetails() {
        return invoiceDetails;
    }

    public double getInvoiceSubTotal() {
        return invoiceSubTotal;
    }

    public double getInvoiceTaxTotal() {
        return invoiceTaxTotal;
    }

    public double getInvoiceTotal() {
        return invoiceTotal;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPaymentIndicator() {
        return paymentIndicator;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getTotalAvilableCredit() {
        return totalAvilableCredit;
    }

    public double getTotalCredited() {
        return totalCredited;
    }

    public void setBundleDiscount(double bundleDiscount) {
        this.bundleDiscount = bundleDiscount;
    }

    public void setConfirmationID(String confirmationID) {
        this.confirmationID = confirmationID;
    }

    public void setCreditCardLastFourDigits(String creditCardLastFourDigits) {
        this.creditCardLastFourDigits = creditCardLastFourDigits;
    }

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setInvoiceDate(ServerDateDto invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceDetails(ArrayList<InvoiceDetailsDto> invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    public void setInvoiceSubTotal(double invoiceSubTotal) {
        this.invoiceSubTotal = invoiceSubTotal;
    }

    public void setInvoiceTaxTotal(double invoiceTaxTotal) {
        this.invoiceTaxTotal = invoiceTaxTotal;
    }

    public void setInvoiceTotal(double invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPaymentIndicator(String paymentIndicator) {
        this.paymentIndicator = paymentIndicator;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSpecialDiscount(double specialDiscount) {
        this.specialDiscount = specialDiscount;
    }

    public void setTotalAvilableCredit(double totalAvilableCredit) {
        this.totalAvilableCredit = totalAvilableCredit;
    }

    public void setTotalCredited(double totalCredited) {
        this.totalCredited = totalCredited;
    }
}
