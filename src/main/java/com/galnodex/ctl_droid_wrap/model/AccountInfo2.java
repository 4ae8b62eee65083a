package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;

/**
 * The account as the self-install and contact screens read it: the encryption modes its modem
 * offers, whether the account is verified, and its billing system.
 */
public class AccountInfo2 {
    private ArrayList<String> encryptionModes;
    private Boolean accountVerified;
    private String billingSystem;

    public AccountInfo2(ArrayList<String> encryptionModes, Boolean accountVerified, String billingSystem) {
        this.encryptionModes = encryptionModes;
        this.accountVerified = accountVerified;
        this.billingSystem = billingSystem;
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
}
