package com.galnodex.ctl_droid_wrap.model;

/** The signed-in user's profile: the contact email and whether its alert was seen. */
public class Profile {
    private String email;
    /**
     * Because the field is transient, serializers that honour that (Gson by default) skip it, so a
     * freshly read profile starts with false.
     */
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
    private String accountNumber;
    private java.util.List<AccountEntry> accounts;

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

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /** The account managed now when it was picked from the profile's accounts. */
    public void setAccountNumber(String accountNumber) {
        // Setting null makes getAccount fall back to the default account.
        this.accountNumber = accountNumber;
    }

    /** The accounts on the profile. */
    public java.util.List<AccountEntry> getAccounts() {
        return accounts;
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

    /** The account managed now: the profile's entry of the picked account, else of its default one. */
    public AccountEntry getAccount() {
        // The picked account wins over the default. For example, with no pick and default "123",
        // the entry numbered "123" is returned.
        String number = accountNumber != null ? accountNumber : defaultAccountNumber;
        // With no accounts list, or neither number set, there is no entry to find.
        if (accounts == null || number == null) {
            return null;
        }
        for (AccountEntry entry : accounts) {
            // Calling equals on number means an entry with no account number is skipped rather
            // than failing. On duplicate numbers, the first entry wins.
            if (number.equals(entry.getAccountNumber())) {
                return entry;
            }
        }
        return null;
    }
}
