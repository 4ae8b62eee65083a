package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;

/** The encryption modes the installed modem offers (from the post-EULA answer). */
public class AccountInfo2 {
    private ArrayList<String> encryptionModes;

    public AccountInfo2(ArrayList<String> encryptionModes) {
        this.encryptionModes = encryptionModes;
    }

    public ArrayList<String> getEncryptionModes() {
        return encryptionModes;
    }
}
