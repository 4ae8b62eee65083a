package com.galnodex.ctl_droid_wrap.model.dto.account;

import bc.c_2;

/**
 * The billingAddress field is a nested object that stays null unless it is set.
 */
public class PaperlessBillingInfoDto {

    /**
     * paperlessBilling is a primitive, so it cannot hold null. This separate flag is the only way
     * the class records a null state beside it.
     */
    @c_2("paperlessBillingNullIndicator")
    private boolean paperlessBillingNullIndicator;

    @c_2("paperlessBilling")
    private boolean paperlessBilling;

    @c_2("serviceEmail")
    private String serviceEmail;

    @c_2("billingAddress")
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
