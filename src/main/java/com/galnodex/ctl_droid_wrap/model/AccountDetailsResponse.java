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

    private ApiResponse statusInfo;

    /** The call's status block (code and message of a failure). */
    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    // ---- Added by legacy-bills: what the bill and payment screens read of the details ----
    private Customer customer;
    private Double amountDue;

    /** The account's customer (name, email, user id and the bank of the AutoPay account). */
    public Customer getCustomer() {
        return customer;
    }

    /** The customer's email (the AutoPay request's email), or null before the details load. */
    public String getEmail() {
        return customer == null ? null : customer.getEmail();
    }

    /** The amount due, in dollars. */
    public Double getAmountDue() {
        return amountDue;
    }

    private List<BillItem> items;

    /** The charges of the current bill. */
    public List<BillItem> getItems() {
        return items;
    }

    /** One charge of the bill: what it is for and its amount. */
    public static class BillItem {
        private String description;
        private double amount;

        public String getDescription() {
            return description;
        }

        public double getAmount() {
            return amount;
        }
    }

    public static class Customer {
        private String firstName;
        private String lastName;
        private String email;
        private String userId;
        private String bankName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getUserId() {
            return userId;
        }

        public String getBankName() {
            return bankName;
        }
    }

    /** The account itself is still pending (its order is not complete). */
    public boolean hasPendingOrder() {
        return accountInfo != null && accountInfo.getAccount() != null
                && "PENDING".equalsIgnoreCase(accountInfo.getAccount().getStatus());
    }

    // ---- Added by legacy-bills: what the message center reads of the details ----
    private String accountStatus;
    private String accountStatusDate;
    private java.util.List<PhoneNumber> alternatePhoneNumbers;

    /** The account's status code ("C" once converted) and since when. */
    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAccountStatusDate() {
        return accountStatusDate;
    }

    /** The account is suspended or otherwise held (its status as the app worked it out). */
    public boolean hasAccountStatusAlert() {
        return status != null && status.equalsIgnoreCase("SUSPENDED");
    }

    public java.util.List<PhoneNumber> getAlternatePhoneNumbers() {
        return alternatePhoneNumbers;
    }

    public void setAlternatePhoneNumbers(java.util.List<PhoneNumber> alternatePhoneNumbers) {
        this.alternatePhoneNumbers = alternatePhoneNumbers;
    }

    private com.galnodex.ctl_droid_wrap.model.Address serviceAddress;

    /** The account's service address (street, city, state, zip). */
    public com.galnodex.ctl_droid_wrap.model.Address getServiceAddress() {
        return serviceAddress;
    }
}
