package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The signed-in billing account of the older screens, as the account service returns it. */
public class Account {
    private String accountNumber;
    private String accountName;
    private String customerName;
    private String billingSystem;
    private String status;
    private String phoneNumber;
    private boolean c2eAccount;
    private boolean simplePay;
    private boolean closed;
    private String conversionFlag;
    private String changeDate;
    private String convertedAccountNumber;
    private BillInfo billInfo;
    private List<AlternatePhone> alternatePhones;
    private transient boolean closedAlertViewed;
    private transient boolean phoneAlertViewed;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean getC2eAccount() {
        return c2eAccount;
    }

    public boolean isSimplePay() {
        return simplePay;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getConversionFlag() {
        return conversionFlag;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public String getConvertedAccountNumber() {
        return convertedAccountNumber;
    }

    public BillInfo getBillInfo() {
        return billInfo == null ? new BillInfo() : billInfo;
    }

    public List<AlternatePhone> getAlternatePhones() {
        return alternatePhones;
    }

    public void setAlternatePhones(List<AlternatePhone> alternatePhones) {
        this.alternatePhones = alternatePhones;
    }

    public boolean isClosedAlertViewed() {
        return closedAlertViewed;
    }

    public void setClosedAlertViewed(boolean closedAlertViewed) {
        this.closedAlertViewed = closedAlertViewed;
    }

    public boolean isPhoneAlertViewed() {
        return phoneAlertViewed;
    }

    public void setPhoneAlertViewed(boolean phoneAlertViewed) {
        this.phoneAlertViewed = phoneAlertViewed;
    }

    /** The account's bill date. */
    public static class BillInfo {
        private String billDate;

        public String getBillDate() {
            return billDate;
        }
    }

    /** An alternate contact number and when the customer last confirmed it. */
    public static class AlternatePhone {
        private String number;
        private String updatedDate;

        public String getNumber() {
            return number;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }
    }
}
