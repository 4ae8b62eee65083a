/*
 * Holds one sub-offer line of an invoice as Gson reads it: an id and description plus amount,
 * available, credited, special-discount and tax values, each bound to the JSON key in its
 * annotation. It only stores these values and computes no totals or relations between them.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import com.google.gson.annotations.SerializedName;

/**
 * DTO representing one detail line of an invoice
 **/
public class InvoiceDetailsDto {

    /**
     * The explicit 0 equals the default for a double, so a missing key and a sent zero both give
     * 0.0. The other doubles here behave the same way without an initializer.
     */
    @SerializedName(value = "subOfferAmt")
    private double subOfferAmt =0;

    @SerializedName(value = "subOfferAvailable")
    private double subOfferAvailable;

    @SerializedName(value = "subOfferCredited")
    private double subOfferCredited;

    @SerializedName(value = "subOfferDescription")
    private String subOfferDescription;

    /**
     * The id is kept as a string, so it is stored and compared exactly as sent rather than as a
     * number.
     */
    @SerializedName(value = "subOfferId")
    private String subOfferId;

    @SerializedName(value = "subOfferSpecialDiscount")
    private double subOfferSpecialDiscount;

    /**
     * The tax on a line is a separate value and is not added into subOfferAmt here.
     */
    @SerializedName(value = "subOfferTax")
    private double subOfferTax;

    public double getSubOfferAmt() {
        return subOfferAmt;
    }

    public double getSubOfferAvailable() {
        return subOfferAvailable;
    }

    public double getSubOfferCredited() {
        return subOfferCredited;
    }

    public String getSubOfferDescription() {
        return subOfferDescription;
    }

    public String getSubOfferId() {
        return subOfferId;
    }

    public double getSubOfferSpecialDiscount() {
        return subOfferSpecialDiscount;
    }

    public double getSubOfferTax() {
        return subOfferTax;
    }

    public void setSubOfferAmt(double subOfferAmt) {
        this.subOfferAmt = subOfferAmt;
    }

    public void setSubOfferAvailable(double subOfferAvailable) {
        this.subOfferAvailable = subOfferAvailable;
    }

    public void setSubOfferCredited(double subOfferCredited) {
        this.subOfferCredited = subOfferCredited;
    }

    public void setSubOfferDescription(String subOfferDescription) {
        this.subOfferDescription = subOfferDescription;
    }

    public void setSubOfferId(String subOfferId) {
        this.subOfferId = subOfferId;
    }

    public void setSubOfferSpecialDiscount(double subOfferSpecialDiscount) {
        this.subOfferSpecialDiscount = subOfferSpecialDiscount;
    }

    public void setSubOfferTax(double subOfferTax) {
        this.subOfferTax = subOfferTax;
    }
}
