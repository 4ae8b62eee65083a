package com.galnodex.ctl_droid_wrap.model;

/** The account the signed-in user manages now. */
public class SelectedAccount {
    private String accountNumber;
    private String nickname;
    private String accountName;
    private String firstName;
    private boolean c2eAccount;

    /**
     * Only the number and nickname are set here. accountName, firstName, accountData and status
     * have no setters in this class, and c2eAccount stays false.
     */
    public SelectedAccount(String accountNumber, String nickname) {
        this.accountNumber = accountNumber;
        this.nickname = nickname;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getAccountName() {
        return accountName;
    }

    /** The account is moving to the new billing system (C2E). */
    public boolean isC2eAccount() {
        return c2eAccount;
    }

    public String getNickname() {
        return nickname;
    }

    private String billingSystem;
    private OrderDetails orderDetails;

    /** The billing system the account is on (CRIS or ENSEMBLE). */
    public String getBillingSystem() {
        return billingSystem;
    }

    /**
     * billingSystem and orderDetails are the only fields that can be replaced after construction.
     */
    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    /** The account's open order, if it has one. */
    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    private AccountData accountData;

    /** The selected account's data (its holder's name, phone, e-mail and user name). */
    public AccountData getAccountData() {
        return accountData;
    }

    private String status;

    /** The selected account's status (ACTIVE, PENDING, SUSPENDED, INACTIVE). */
    public String getStatus() {
        return status;
    }
}
