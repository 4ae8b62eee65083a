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

    private String defaultAccountNumber;
    private String orderNumber;
    private boolean beltaRo;
    private java.util.List<String> accounts;

    /** The account the profile opens with; null when none is set. */
    public String getDefaultAccountNumber() {
        return defaultAccountNumber;
    }

    /** The early-life order of a profile that has no account yet. */
    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isBeltaRo() {
        return beltaRo;
    }

    public void setBeltaRo(boolean beltaRo) {
        this.beltaRo = beltaRo;
    }

    /** The account numbers on the profile. */
    public java.util.List<String> getAccounts() {
        return accounts;
    }
}
