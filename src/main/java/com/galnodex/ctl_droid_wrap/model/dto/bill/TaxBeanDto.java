/*
 * Describes one tax entry: an amount plus authority, code, type and indicator strings with their
 * ids, exposed through plain accessors and a no-argument constructor.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

public class TaxBeanDto {

    /**
     * The indicator fields are strings, not booleans, so values are kept exactly as received and
     * any test of them must compare strings.
     */
    private String showOnBillInd;
    /**
     * taxAmount is the only numeric field and stays 0.0 when never set. Every id here is a string.
     */
    private double taxAmount;
    private String taxAuth;
    private String taxAuthId;
    private String taxCode;
    private String taxSurchargeInd;
    private String taxType;

    private String taxTypeId;

    public TaxBeanDto() {
    }

    public String getShowOnBillInd() {
        return showOnBillInd;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getTaxAuth() {
        return taxAuth;
    }

    public String getTaxAuthId() {
        return taxAuthId;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getTaxSurchargeInd() {
        return taxSurchargeInd;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxTypeId() {
        return taxTypeId;
    }

    public void setShowOnBillInd(String showOnBillInd) {
        this.showOnBillInd = showOnBillInd;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxAuth(String taxAuth) {
        this.taxAuth = taxAuth;
    }

    public void setTaxAuthId(String taxAuthId) {
        this.taxAuthId = taxAuthId;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setTaxSurchargeInd(String taxSurchargeInd) {
        this.taxSurchargeInd = taxSurchargeInd;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public void setTaxTypeId(String taxTypeId) {
        this.taxTypeId = taxTypeId;
    }
}
