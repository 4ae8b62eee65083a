package com.galnodex.ctl_droid_wrap.model;

/** The signed-in user's profile: the contact email and whether its alert was seen. */
public class Profile {
    private String email;
    private transient boolean emailAlertViewed;

    public String getEmail() {
        return email;
    }

    public boolean isEmailAlertViewed() {
        return emailAlertViewed;
    }

    public void setEmailAlertViewed(boolean emailAlertViewed) {
        this.emailAlertViewed = emailAlertViewed;
    }

    // ---- Added by legacy-bills: the paper bill screen's fields ----
    private String serviceEmail;
    private String billingSystem;

    /** The email the account's (paperless) bills go to. */
    public String getServiceEmail() {
        return serviceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    /** The account's billing system ("CRIS" or "ENS"). */
    public String getBillingSystem() {
        return billingSystem;
    }

    private String firstName;

    /** The user's first name (the early-life greeting). */
    public String getFirstName() {
        return firstName;
    }
}
