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
    /**
     * This status is separate from accountInfo's account status. setStatus replaces it, and
     * isSuspended, isOrderInProgress and hasAccountStatusAlert read only it.
     */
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

    /**
     * Overwrites whatever status came in the answer; the checks below see only the last value set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public static class AccountInfo {
        private Account account;

        public Account getAccount() {
            return account;
        }

        /** The same as getAccount (the prepaid e-mail screen's name). */
        public Account getAccountInfo() {
            return account;
        }
    }

    /**
     * This nested Account is not model.Account: inside this file the name means this class.
     */
    public static class Account {
        private String accountNumber;
        private String accountType;
        private String status;
        private List<StatusItem> statuses;
        /**
         * statuses may be null or empty; check before iterating.
         */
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

        /**
         * Uses the nested Account type too, so it has the same fields as accountInfo's account.
         */
        private Account accountInfo;

        /** The billing account's own account (its number and status; PENDING for an early-life account). */
        public Account getAccountInfo() {
            return accountInfo;
        }
    }

    // ---- Added by legacy-prepaid: what the prepaid overview reads ----
    private String amountDue;
    private String cardLastFour;
    /**
     * Null unless the answer carries the groups; check before iterating.
     */
    private java.util.ArrayList<ProductGroup> productGroups;

    /** The account's status (ACTIVE, PENDING, SUSPENDED, INACTIVE) under the prepaid overview's name. */
    public String getAccountStatus() {
        // Returns status, the same value as getStatus, including whatever setStatus stored.
        return status;
    }

    /** The billing account info (its number and status) under the prepaid overview's name. */
    public AccountInfo getBillingDetails() {
        // Returns accountInfo, the same object as getAccountInfo, not billingAccount.
        return accountInfo;
    }

    /** The amount due, as the server sends it. */
    public String getAmountDue() {
        return amountDue;
    }

    /** The last four digits of the card on file (null without a payment method). */
    public String getCardLastFour() {
        return cardLastFour;
    }

    /** The prepaid products (services) of the account. */
    public java.util.ArrayList<ProductGroup> getProductGroups() {
        return productGroups;
    }

    private ServiceInfo serviceInfo;
    private User user;

    /** The service side of the prepaid account: its service account, account and contact. */
    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /** The prepaid account's online user (user name, names, email, security question). */
    public User getUser() {
        return user;
    }

    public static class ServiceInfo {
        /**
         * Three ServiceAccount slots of one type; any of them may be null.
         */
        private ServiceAccount serviceAccount;
        private ServiceAccount account;
        private ServiceAccount contact;

        public ServiceAccount getServiceAccount() {
            return serviceAccount;
        }

        public ServiceAccount getAccount() {
            return account;
        }

        public ServiceAccount getContact() {
            return contact;
        }
    }

    /** A service account, account or contact of the service info: status, address and phone. */
    public static class ServiceAccount {
        private String status;
        private String serviceAddress;
        private String phoneNumber;

        public String getStatus() {
            return status;
        }

        public String getServiceAddress() {
            return serviceAddress;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class User {
        private String userName;
        private String firstName;
        private String lastName;
        private String email;
        private String securityQuestion;

        public String getUserName() {
            return userName;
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

        public String getSecurityQuestion() {
            return securityQuestion;
        }

        /**
         * The setters change this loaded User in place, so every holder of it sees the new value.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setSecurityQuestion(String securityQuestion) {
            this.securityQuestion = securityQuestion;
        }
    }

    private AccountProfile profile;

    /** The account's online profile: email, user id, billing application and account number. */
    public AccountProfile getProfile() {
        return profile;
    }

    /** The profile under the early-life payment flow's name. */
    public AccountProfile getAccountData() {
        return profile;
    }

    public static class AccountProfile {
        private String email;
        private String userId;
        private String billingApplicationId;
        private String accountNumber;

        public String getEmail() {
            return email;
        }

        public String getUserId() {
            return userId;
        }

        public String getBillingApplicationId() {
            return billingApplicationId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }

    private AccountStatus account;
    private ContactInfo contactInfo;

    /** The same as getUser (the prepaid account screens' name). */
    public User getUserProfile() {
        return user;
    }

    /** The account's status details (PENDING while an early-life account is set up). */
    public AccountStatus getAccount() {
        // Unlike getAccountInfo().getAccount(), this returns the status wrapper; its status is
        // reached through getStatusDetails.
        return account;
    }

    /** The account's contact: the e-mail on the billing account. */
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public static class AccountStatus {
        private StatusDetails statusDetails;

        public StatusDetails getStatusDetails() {
            return statusDetails;
        }
    }

    public static class StatusDetails {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    public static class ContactInfo {
        private String email;

        public String getEmail() {
            return email;
        }
    }

    /** The account is suspended (the status the app works out says so). */
    public boolean isSuspended() {
        // A null status gives false, since the constant is the receiver. Case is ignored, so
        // "suspended" also counts.
        return "SUSPENDED".equalsIgnoreCase(status);
    }

    /** The account waits on an order (its status is PENDING). */
    public boolean isOrderInProgress() {
        // Reads the status the app set, not the account's own; compare hasPendingOrder.
        return "PENDING".equalsIgnoreCase(status);
    }

    private String customerName;

    /** The account holder's name (the support screen greets with it). */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * May be null; check before reading its code.
     */
    private ApiResponse statusInfo;

    /** The call's status block (code and message of a failure). */
    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    // ---- Added by legacy-bills: what the bill and payment screens read of the details ----
    private Customer customer;
    /** The account's customer (name, email, user id and the bank of the AutoPay account). */
    public Customer getCustomer() {
        return customer;
    }

    /** The customer's email (the AutoPay request's email), or null before the details load. */
    public String getEmail() {
        // The email itself may also be null.
        return customer == null ? null : customer.getEmail();
    }

    private List<BillItem> items;

    /** The charges of the current bill. */
    public List<BillItem> getItems() {
        return items;
    }

    /** One charge of the bill: what it is for and its amount. */
    public static class BillItem {
        private String description;
        /**
         * A double, so sums carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004. Round before showing.
         */
        private double amount;

        public String getDescription() {
            return description;
        }

        public double getAmount() {
            return amount;
        }
    }

    /**
     * Only the name, email, user id and bank are kept; any may be null.
     */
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
        // Reads the account's own status from accountInfo, not the status the app set. Null at
        // either level gives false.
        return accountInfo != null && accountInfo.getAccount() != null
                && "PENDING".equalsIgnoreCase(accountInfo.getAccount().getStatus());
    }

    // ---- Added by legacy-bills: what the message center reads of the details ----
    private String accountStatus;
    private String accountStatusDate;
    private java.util.List<PhoneNumber> alternatePhoneNumbers;

    public String getAccountStatusDate() {
        return accountStatusDate;
    }

    /** The account is suspended or otherwise held (its status as the app worked it out). */
    public boolean hasAccountStatusAlert() {
        // Gives the same result as isSuspended, including false on null.
        return status != null && status.equalsIgnoreCase("SUSPENDED");
    }

    public java.util.List<PhoneNumber> getAlternatePhoneNumbers() {
        return alternatePhoneNumbers;
    }

    public void setAlternatePhoneNumbers(java.util.List<PhoneNumber> alternatePhoneNumbers) {
        // Stores the caller's list itself, without copying.
        this.alternatePhoneNumbers = alternatePhoneNumbers;
    }

    /**
     * Fully qualified because the nested Address class above takes the short name in this file.
     */
    private com.galnodex.ctl_droid_wrap.model.Address serviceAddress;

    /** The account's service address (street, city, state, zip). */
    public com.galnodex.ctl_droid_wrap.model.Address getServiceAddress() {
        return serviceAddress;
    }
}
