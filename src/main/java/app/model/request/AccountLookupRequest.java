package app.model.request;

import bc.c_2;

/**
 * Request body holding only the zip code and account number, serialised under the annotated keys.
 */
public class AccountLookupRequest {
    @c_2(value = "zipCode")
    private String zipCode;

    @c_2(value = "accountNumber")
    private String accountNumber;


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
