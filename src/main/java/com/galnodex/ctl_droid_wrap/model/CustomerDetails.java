package com.galnodex.ctl_droid_wrap.model;

/** The signed-in customer's details: the billing address and the customer record. */
public class CustomerDetails {
    private BillingInfo billingInfo;
    /**
     * Untyped, so callers must cast; its shape is not fixed here.
     */
    private Object details;

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public Object getDetails() {
        return details;
    }

    public static class BillingInfo {
        private String zipCode;

        public String getZipCode() {
            return zipCode;
        }
    }
}
