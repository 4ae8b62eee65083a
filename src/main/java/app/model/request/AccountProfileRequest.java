package app.model.request;

import bc.c_2;

/**
 * Serialised request body; each field goes out under the key given in its annotation.
 */
public class AccountProfileRequest {
    @c_2(value = "accountNumber")
    private String accountNumber;

    @c_2(value = "profile")
    private UserProfile profile;

    @c_2(value = "zipCode")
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
