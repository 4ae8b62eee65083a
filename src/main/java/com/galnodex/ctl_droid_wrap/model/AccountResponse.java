package com.galnodex.ctl_droid_wrap.model;

/**
 * The managed account (getAccount.do): the account, its billing account, contact details and
 * notification preferences.
 */
public class AccountResponse {
    /**
     * Each block is null when the answer leaves it out, so check it before reading from it.
     */
    private Account account;
    private BillingAccount billingInfo;
    private ContactInfo contactInfo;
    private NotificationPreferences preferences;
    private CustomerInfo customerInfo;
    private ServiceInfo serviceInfo;

    public Account getAccount() {
        return account;
    }

    public BillingAccount getBillingInfo() {
        return billingInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public NotificationPreferences getPreferences() {
        return preferences;
    }

    /** The account as getAccount.do gives it: the account fields plus the early-life and service details. */
    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /** The account's internet subscription; its plan's status is "PENDING" until the order completes. */
    public static class ServiceInfo {
        private Subscription subscription;

        public Subscription getSubscription() {
            return subscription;
        }
    }

    /**
     * Both the subscription and its plan may be null, so check each before reading the plan's
     * status.
     */
    public static class Subscription {
        private Plan plan;

        public Plan getPlan() {
            return plan;
        }
    }

    public static class Plan {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    /**
     * Adds the billing account id, the beltaRo flag and the details to the shared Account model.
     * Inside this file, the name Account means this nested class.
     */
    public static class Account extends com.galnodex.ctl_droid_wrap.model.Account {
        private String billingAccountId;
        /**
         * False when the answer omits it.
         */
        private boolean beltaRo;
        private AccountDetails details;

        public String getBillingAccountId() {
            return billingAccountId;
        }

        public boolean isBeltaRo() {
            return beltaRo;
        }

        public AccountDetails getDetails() {
            return details;
        }
    }

    /** The account's service details (status and type); missing when the back end could not load them. */
    public static class AccountDetails {
        private String status;
        private String type;

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Either field may be null.
     */
    public static class ContactInfo {
        private String email;
        private String phoneNumber;

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
