package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/**
 * An account's details (getAccountDetails.do): the account with its address and statuses, the
 * billing account, and the status the app works out from them.
 */
public class AccountDetailsResponse {
    private AccountInfo accountInfo;
    private BillingAccount billingAccount;
    private String paymentDate;
    private String billingSystem;
    private String status;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public BillingAccount getBillingAccount() {
        return billingAccount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class AccountInfo {
        private Account account;

        public Account getAccount() {
            return account;
        }
    }

    public static class Account {
        private String accountNumber;
        private String accountType;
        private String status;
        private List<StatusItem> statuses;
        private Address address;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getStatus() {
            return status;
        }

        public List<StatusItem> getStatuses() {
            return statuses;
        }

        public Address getAddress() {
            return address;
        }
    }

    public static class Address {
        private String zipCode;

        public String getZipCode() {
            return zipCode;
        }
    }

    public static class BillingAccount {
        private String nickname;
        private String cardExpiration;

        public String getNickname() {
            return nickname;
        }

        public String getCardExpiration() {
            return cardExpiration;
        }
    }

    /** The account is suspended (the status the app works out says so). */
    public boolean isSuspended() {
        return "SUSPENDED".equalsIgnoreCase(status);
    }

    /** The account waits on an order (its status is PENDING). */
    public boolean isOrderInProgress() {
        return "PENDING".equalsIgnoreCase(status);
    }

    private String customerName;

    /** The account holder's name (the support screen greets with it). */
    public String getCustomerName() {
        return customerName;
    }
}
