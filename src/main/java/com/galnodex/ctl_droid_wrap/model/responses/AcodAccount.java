/*
 * Holds one account entry decoded by Gson: four fields are bound to explicit JSON keys and two
 * masked fields are bound by their own names. Three getters turn a null value into an empty
 * string, while the others return null as stored.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

public class AcodAccount {
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("addressLine")
    private String addressLine;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    /**
     * This field and maskedAddressLine have no SerializedName, so Gson binds each to a key spelled
     * by its field name under the configured naming policy.
     */
    private String maskedAccountNumber;
    private String maskedAddressLine;

    public String getAccountNumber() {
        return accountNumber == null ? "" : accountNumber;
    }

    public String getAddressLine() {
        return addressLine == null ? "" : addressLine;
    }

    /**
     * getFirstName, getLastName and getMaskedAddressLine return null when the key was absent,
     * unlike the number and address getters.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaskedAccountNumber() {
        return maskedAccountNumber == null ? "" : maskedAccountNumber;
    }

    public String getMaskedAddressLine() {
        return maskedAddressLine;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaskedAccountNumber(String maskedAccountNumber) {
        this.maskedAccountNumber = maskedAccountNumber;
    }

    public void setMaskedAddressLine(String maskedAddressLine) {
        this.maskedAddressLine = maskedAddressLine;
    }
}
