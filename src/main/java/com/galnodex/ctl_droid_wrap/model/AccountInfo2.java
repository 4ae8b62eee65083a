package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;

/**
 * The account as the self-install and contact screens read it: the encryption modes its modem
 * offers, whether the account is verified, and its billing system.
 */
public class AccountInfo2 {
    private ArrayList<String> encryptionModes;
    /**
     * Boolean, not boolean, so "not said" stays null; unboxing it in a condition throws.
     */
    private Boolean accountVerified;
    private String billingSystem;

    private String firstName;
    private String lastName;
    /**
     * Tenure stays text. Parse it before comparing, for example "24" becomes 24. A null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String tenureInMonths;
    private boolean billingRestricted;
    private boolean orderInProgress;

    /**
     * The short constructor leaves the names and tenure null and both flags false.
     */
    public AccountInfo2(ArrayList<String> encryptionModes, Boolean accountVerified, String billingSystem) {
        // Keeps the caller's list itself, so changes to it show here.
        this.encryptionModes = encryptionModes;
        this.accountVerified = accountVerified;
        this.billingSystem = billingSystem;
    }

    /** The account holder's names, the months the customer has been with us, and whether billing is handled elsewhere. */
    public AccountInfo2(ArrayList<String> encryptionModes, Boolean accountVerified, String billingSystem,
                        String firstName, String lastName, String tenureInMonths, boolean billingRestricted,
                        boolean orderInProgress) {
        this(encryptionModes, accountVerified, billingSystem);
        this.firstName = firstName;
        this.lastName = lastName;
        this.tenureInMonths = tenureInMonths;
        this.billingRestricted = billingRestricted;
        this.orderInProgress = orderInProgress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /** Null when unknown. */
    public String getTenureInMonths() {
        return tenureInMonths;
    }

    /** The billing and notification preferences are not offered (a pre-paid account has its own). */
    public boolean isBillingRestricted() {
        return billingRestricted;
    }

    public ArrayList<String> getEncryptionModes() {
        return encryptionModes;
    }

    /** Null when the answer did not say. */
    public Boolean getAccountVerified() {
        return accountVerified;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    /** The account waits on an order (its details say PENDING). */
    public boolean isOrderInProgress() {
        return orderInProgress;
    }
}
