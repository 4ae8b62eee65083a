package com.galnodex.ctl_droid_wrap.model;

/** The signed-in user's profile. */
public class UserProfile {
    /**
     * None of the nested wrappers has an initializer. Any step of a chain like
     * getUser().getDisplayName() can be null.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }
    }

    /** The profile user's id (legacy-bills: the payment request's fallback user id). */
    private String userId;

    private Contact contact;
    private Account account;

    public Contact getContact() {
        return contact;
    }

    public Account getAccount() {
        return account;
    }

    /** The user's contact: the first name the prepaid screens greet with. */
    public static class Contact {
        private String firstName;

        public String getFirstName() {
            return firstName;
        }
    }

    /** The profile's account and its details (the prepaid pending check reads the status). */
    public static class Account {
        private AccountDetails accountDetails;

        public AccountDetails getAccountDetails() {
            return accountDetails;
        }
    }

    public static class AccountDetails {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    private boolean beltaRo;
    /** An early-life (new, not yet active) customer's profile. */
    public boolean isBeltaRo() {
        return beltaRo;
    }



    /**
     * Separate from contactDetails' emailInfo.emailAddress. This class does not keep the two in
     * sync.
     */
    private String email;
    private String userName;

    /** The profile's e-mail address (the feedback form sends it along). */
    public String getEmail() {
        return email;
    }

    /**
     * No setter fills userId.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * limitedAccess and restricted are two separate flags, each with its own setter. Setting one
     * leaves the other as it was.
     */
    private boolean limitedAccess;
    private boolean verified;

    /** The profile's e-mail was verified. */
    public boolean isVerified() {
        return verified;
    }

    /** The profile's sign-in name (the feedback form sends it along). */
    public String getUserName() {
        return userName;
    }

    private String securityQuestion;
    private boolean restricted;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    /** The profile may see only part of the account (the settings footer stays hidden). */
    public boolean isLimitedAccess() {
        return limitedAccess;
    }

    /**
     * Separate from contact.firstName, which the prepaid screens greet with. Nothing here copies
     * one into the other.
     */
    private String firstName;
    private String lastName;

    /** The user's first and last name (the notify-me form prefills them). */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLimitedAccess(boolean limitedAccess) {
        this.limitedAccess = limitedAccess;
    }

    /** The session of this profile is restricted (the settings footer stays hidden). */
    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * A plain string compared by value, such as "E". It has no setter and is null unless filled.
     */
    private String accountStatus;
    private boolean pendingOrder;

    /** The profile's account status ("E": the notification button stays hidden). */
    public String getAccountStatus() {
        return accountStatus;
    }

    /** The profile waits on an order. */
    public boolean isPendingOrder() {
        return pendingOrder;
    }

    /**
     * Plain account numbers. The number the bill requests send comes from accountInfo instead.
     */
    private java.util.List<String> accounts;

    /** The account numbers on the profile (null before the profile loaded). */
    public java.util.List<String> getAccounts() {
        return accounts;
    }

    private SessionAccountInfo accountInfo;

    /** The signed-in session's account info: its billing account (whose number the bill requests send). */
    public SessionAccountInfo getAccountInfo() {
        return accountInfo;
    }

    public static class SessionAccountInfo {
        private SessionBillingAccount billingAccount;

        public SessionBillingAccount getBillingAccount() {
            return billingAccount;
        }
    }

    /**
     * Reach this through getAccountInfo().getBillingAccount(), checking each level for null.
     */
    public static class SessionBillingAccount {
        private String accountNumber;

        public String getAccountNumber() {
            return accountNumber;
        }
    }

    private ContactDetails contactDetails;

    /** The profile's contact details: its e-mail. */
    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public static class ContactDetails {
        private EmailInfo emailInfo;

        public EmailInfo getEmailInfo() {
            return emailInfo;
        }
    }

    public static class EmailInfo {
        private String emailAddress;

        public String getEmailAddress() {
            return emailAddress;
        }
    }
}
