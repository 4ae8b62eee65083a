/*
 * Holds paperless-billing settings as Gson reads them: two flags, a service email and a nested
 * BillingAddressDto.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

public class PaperlessBillingInfoDto {

    /**
     * This flag is separate from paperlessBilling. Both are primitives, so each reads false when
     * its key is absent, and the class does not tie one to the other.
     */
    @SerializedName("paperlessBillingNullIndicator")
    private boolean paperlessBillingNullIndicator;

    @SerializedName("paperlessBilling")
    private boolean paperlessBilling;

    @SerializedName("serviceEmail")
    private String serviceEmail;

    /**
     * This nested object is deserialized by Gson and is null when the key is missing, so callers
     * should check it before reading address fields.
     */
    @SerializedName("billingAddress")
    private BillingAddressDto billingAddress;

    public BillingAddressDto getBillingAddress() {
        return billingAddress;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public boolean isPaperlessBilling() {
        return paperlessBilling;
    }

    public boolean isPaperlessBillingNullIndicator() {
        return paperlessBillingNullIndicator;
    }

    public void setBillingAddress(BillingAddressDto billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setPaperlessBilling(boolean paperlessBilling) {
        this.paperlessBilling = paperlessBilling;
    }

    public void setPaperlessBillingNullIndicator(boolean paperlessBillingNullIndicator) {
        this.paperlessBillingNullIndicator = paperlessBillingNullIndicator;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }
}
