/*
 * Gson fills each field from the JSON key in its @SerializedName. A key missing from the profile
 * leaves its field null, and the getters return the fields as read, with no copy or default.
 */
package com.galnodex.ctl_droid_wrap.model.dto;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;

/**
 * The signed-in user's profile: names, default account, accounts and their nicknames.
 */
public class UserProfileDto {

    @SerializedName("defaultAccount")
    private String defaultAccount;

    @SerializedName("username")
    private String username;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    /**
     * Each entry carries an account number, its isBeltaRo flag and an order number.
     * getAccountsDetails returns this list itself.
     */
    @SerializedName("accountsDetails")
    private List<AccountWithEarlyDataDto> accountsDetails;

    /**
     * Read as a JSON object of string keys to string values. The getter returns the same HashMap,
     * so edits to it stay on this profile.
     */
    @SerializedName("nickNameMap")
    private HashMap<String, String> nickNameMap;

    @SerializedName("securityQuestion")
    private String securityQuestion;

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public String getUsername() {
        return username;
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

    public List<AccountWithEarlyDataDto> getAccountsDetails() {
        return accountsDetails;
    }

    public HashMap<String, String> getNickNameMap() {
        return nickNameMap;
    }
}
