package com.galnodex.ctl_droid_wrap.model;

/**
 * The change-network-settings form: the network name and password as typed and as they were, the
 * security type, and the checks save runs (validate: 0 valid, 1 bad name, 2 bad password).
 */
public class NetworkSettings extends androidx.databinding.BaseObservable {
    private String ssidName = "";
    private String originalSsidName = "";
    private String password = "";
    private String originalPassword = "";
    private String encryption = "";
    private String originalEncryption = "";
    /**
     * This flag controls both getWirelessKey and isWarningShown. If it is left false, the modem
     * gets no key and no warning is shown, even when the password text changed.
     */
    private boolean passwordEdited;

    public String getSsidName() {
        return ssidName;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName == null ? "" : ssidName;
        notifyChange();
    }

    /** The name as the user types it (the same field; the binding does not rewrite it). */
    public void setEnteredSsidName(String ssidName) {
        // Does not call notifyChange, so bound views are not redrawn while the user types.
        this.ssidName = ssidName == null ? "" : ssidName;
    }

    public String getOriginalSsidName() {
        return originalSsidName;
    }

    public void setOriginalSsidName(String originalSsidName) {
        this.originalSsidName = originalSsidName == null ? "" : originalSsidName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
        notifyChange();
    }

    /** The key the modem gets: the typed password once it was changed, else none (the password stands). */
    public String getWirelessKey() {
        return passwordEdited ? password : null;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword == null ? "" : originalPassword;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        // The encryption setters do not call notifyChange either.
        this.encryption = encryption == null ? "" : encryption;
    }

    public void setOriginalEncryption(String originalEncryption) {
        this.originalEncryption = originalEncryption == null ? "" : originalEncryption;
    }

    public void setPasswordEdited(boolean passwordEdited) {
        this.passwordEdited = passwordEdited;
    }

    /** A changed password is checked (and warned about) on save. */
    public boolean isWarningShown() {
        return passwordEdited;
    }

    /**
     * 1 when the name is empty, longer than 32 characters or has characters a network name can't
     * hold; 2 when a password to check is shorter than 8 or longer than 63 characters; else 0.
     */
    public int validate(boolean checkPassword) {
        // Only the trimmed name is checked, while ssidName keeps the spaces: " Home " passes as
        // "Home". Length is also counted after trimming.
        String name = ssidName.trim();
        // Allows letters, digits, space, underscore, apostrophe, dot and hyphen: "Home-5G" passes,
        // "Café" returns 1.
        if (name.isEmpty() || name.length() > 32 || !name.matches("[A-Za-z0-9 _'.-]+")) {
            return 1;
        }
        // The password is not trimmed and may be 8 to 63 characters inclusive. The name is checked
        // first, so when both are bad the result is 1.
        if (checkPassword && (password.length() < 8 || password.length() > 63)) {
            return 2;
        }
        return 0;
    }
}
