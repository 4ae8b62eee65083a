package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import bc.c_2;

/**
 * The account number and customer data are independent. Either may be null.
 */
public class UpdatePrepaidNotificationRequest {

    @c_2("accountNumber")
    private String accountNumber;

    @c_2("customerData")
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

    /**
     * Stores the reference. Later changes to the CustomerData object are visible through this
     * request.
     */
    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }
}
