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

    private String monthsAsCustomer;

    /** How many months the customer has had service (the settings screen's "customer since"). */
    public String getMonthsAsCustomer() {
        return monthsAsCustomer;
    }

    private String brand;

    /** The profile's brand (its billing platform, "ENSEMBLE" or "CRIS"), which picks the contact options. */
    public String getBrand() {
        return brand;
    }
}
