/*
 * JSON request body pairing an account number and ZIP code with a nested UserProfile, which Gson
 * writes as an inner "profile" object.
 */
package app.model.request;

import com.google.gson.annotations.SerializedName;

public class AccountProfileRequest {
    @SerializedName(value = "accountNumber")
    private String accountNumber;

    @SerializedName(value = "profile")
    private UserProfile profile;

    @SerializedName(value = "zipCode")
    private String zipCode;


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
