/*
 * Request body for prepaid notification changes: an account number plus the CustomerData tree of
 * parties, contact media and preferences.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

public class UpdatePrepaidNotificationRequest {

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Null until setCustomerData is called. The nested object is stored by reference and
     * serialized as a JSON object under the customerData key.
     */
    @SerializedName("customerData")
    private CustomerData customerData;

    public String getAccountNumber() {
        return accountNumber;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }
}
