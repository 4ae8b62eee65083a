/*
 * JSON request body carrying a ZIP code and account number, serialized by Gson under the annotated
 * names. It only has setters, so it is filled in and sent but never read here.
 */
package app.model.request;

import com.google.gson.annotations.SerializedName;

public class AccountLookupRequest {
    @SerializedName(value = "zipCode")
    private String zipCode;

    @SerializedName(value = "accountNumber")
    private String accountNumber;


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
