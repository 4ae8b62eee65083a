/*
 * Holds paperless-billing settings (an on/off flag, a service email, a billing address, a
 * PaperBillCharge value, a DetailsChange value and a flow type) with getters and setters and one
 * derived getter for the email.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class PaperLessBilling {

    boolean paperlessBilling = false;
    String serviceEmail = "";
    Address billingAddress = new Address();
    /**
     * The enum fields start at UNKNOWN and NO_CHANGE, while flowType stays null until setFlowType
     * runs.
     */
    PaperBillCharge paperBillCharge = PaperBillCharge.UNKNOWN;
    private DetailsChange detailsChange = DetailsChange.NO_CHANGE;
    PaperlessFlow flowType;

    public PaperlessFlow getFlowType() {
        return flowType;
    }

    public void setFlowType(PaperlessFlow flowType) {
        this.flowType = flowType;
    }

    public String getServiceEmail() {

        return serviceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public enum PaperBillCharge {
        YES,
        NO,
        UNKNOWN
    }

    public enum DetailsChange {
        NO_CHANGE,
        PAPERLESS_EDIT,
        PAPER_EDIT
    }

    public PaperBillCharge getPaperBillCharge() {
        return paperBillCharge;
    }

    public void setPaperBillCharge(PaperBillCharge paperBillCharge) {
        this.paperBillCharge = paperBillCharge;
    }

    /**
     * Returns the stored email lowercased with the default locale and leaves serviceEmail itself
     * unchanged; for example "AbC" becomes "abc". A null serviceEmail makes this throw
     * NullPointerException.
     */
    public String getAccountServiceEmail() {
        return serviceEmail.toLowerCase();
    }

    public DetailsChange getDetailsChange() {
        return detailsChange;
    }

    public void setDetailsChange(DetailsChange detailsChange) {
        this.detailsChange = detailsChange;
    }

    public boolean isPaperlessBilling() {
        return paperlessBilling;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setPaperlessBilling(boolean paperlessBilling) {
        this.paperlessBilling = paperlessBilling;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }
}
