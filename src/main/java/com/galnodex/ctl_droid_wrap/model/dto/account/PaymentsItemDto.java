/*
 * Holds one payment record as Gson reads it from JSON. Amounts are doubles; status, method, origin
 * and confirmation number are strings; there are several boolean flags; and the payment date comes
 * in two forms, a nested ServerDateDto and a strDate string. Fields map to keys only through their
 * @SerializedName values, and the accessors do nothing beyond reading or writing one field. No
 * value is derived from another, so any link between the amounts and their flags exists only in
 * the payload.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;

public class PaymentsItemDto {

    /**
     * Each *Flag boolean is stored apart from the value it names. For example, paymentAmountFlag
     * may be false while paymentAmount holds a nonzero number, since nothing here ties them
     * together.
     */
    @SerializedName("paymentDateFlag")
    private boolean paymentDateFlag;

    @SerializedName("convenienceFeeFlag")
    private boolean convenienceFeeFlag;


    /**
     * paymentDate and strDate are filled from separate keys. Nothing converts one to the other, so
     * they can disagree, or either can be null.
     */
    @SerializedName("paymentDate")
    private ServerDateDto paymentDate;

    @SerializedName("status")
    private String status;

    @SerializedName("confirmationNumber")
    private String confirmationNumber;

    /**
     * The value is stored as the payload sends it; this class applies no masking of its own.
     */
    @SerializedName("maskedPaymentAccountID")
    private String maskedPaymentAccountID;

    @SerializedName("origin")
    private String origin;

    @SerializedName("totalPaymentFlag")
    private boolean totalPaymentFlag;

    /**
     * convenienceFeeAmt, paymentAmount and totalPaymentAmt are independent doubles.
     * getTotalPaymentAmt returns the stored value rather than a sum, so with paymentAmount 50.0
     * and convenienceFeeAmt 2.5 it still returns whatever totalPaymentAmt held, or 0.0 if that key
     * was absent.
     */
    @SerializedName("convenienceFeeAmt")
    private double convenienceFeeAmt;

    @SerializedName("paymentAmount")
    private double paymentAmount;

    @SerializedName("paymentAmountFlag")
    private boolean paymentAmountFlag;

    @SerializedName("totalPaymentAmt")
    private double totalPaymentAmt;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    /**
     * The false initializer equals the primitive default. When Gson builds the object through the
     * implicit no-argument constructor and the JSON lacks clickable, the field stays false until
     * setClickable changes it.
     */
    @SerializedName("clickable")
    private boolean clickable = false;

    @SerializedName("strDate")
    private String strDate;

    @SerializedName("type")
    private String type;

    @SerializedName("restoreServiceFlag")
    private boolean restoreServiceFlag;

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public double getConvenienceFeeAmt() {
        return convenienceFeeAmt;
    }

    public String getMaskedPaymentAccountID() {
        return maskedPaymentAccountID;
    }

    public String getOrigin() {
        return origin;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public ServerDateDto getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getStrDate() {
        return strDate;
    }

    public double getTotalPaymentAmt() {
        return totalPaymentAmt;
    }

    public String getType() {
        return type;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isConvenienceFeeFlag() {
        return convenienceFeeFlag;
    }

    public boolean isPaymentAmountFlag() {
        return paymentAmountFlag;
    }

    public boolean isPaymentDateFlag() {
        return paymentDateFlag;
    }

    public boolean isRestoreServiceFlag() {
        return restoreServiceFlag;
    }

    public boolean isTotalPaymentFlag() {
        return totalPaymentFlag;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setConvenienceFeeAmt(double convenienceFeeAmt) {
        this.convenienceFeeAmt = convenienceFeeAmt;
    }

    public void setConvenienceFeeFlag(boolean convenienceFeeFlag) {
        this.convenienceFeeFlag = convenienceFeeFlag;
    }

    public void setMaskedPaymentAccountID(String maskedPaymentAccountID) {
        this.maskedPaymentAccountID = maskedPaymentAccountID;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentAmountFlag(boolean paymentAmountFlag) {
        this.paymentAmountFlag = paymentAmountFlag;
    }

    public void setPaymentDate(ServerDateDto paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentDateFlag(boolean paymentDateFlag) {
        this.paymentDateFlag = paymentDateFlag;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRestoreServiceFlag(boolean restoreServiceFlag) {
        this.restoreServiceFlag = restoreServiceFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public void setTotalPaymentAmt(double totalPaymentAmt) {
        this.totalPaymentAmt = totalPaymentAmt;
    }

    public void setTotalPaymentFlag(boolean totalPaymentFlag) {
        this.totalPaymentFlag = totalPaymentFlag;
    }

    public void setType(String type) {
        this.type = type;
    }
}
