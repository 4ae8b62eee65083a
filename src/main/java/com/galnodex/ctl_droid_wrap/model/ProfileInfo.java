package com.galnodex.ctl_droid_wrap.model;

/** The account and contact details a self-install started with. */
public class ProfileInfo {
    /**
     * These fields have no setters in this class. Only billingSystem can be changed after the
     * details are read.
     */
    private String accountNumber;
    private String zipCode;
    private String firstName;
    private String lastName;
    private String email;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    private String billingSystem;

    /** The billing system the profile's account is on (CRIS or ENSEMBLE). */
    public String getBillingSystem() {
        return billingSystem;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }
}
