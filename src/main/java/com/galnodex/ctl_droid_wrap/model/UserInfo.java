package com.galnodex.ctl_droid_wrap.model;

/** The signed-in user profile as the older settings screens edit it. */
public class UserInfo {
    /**
     * These start as "" rather than null, so screens can show them before anything is set. A
     * setter can still store null.
     */
    private String username = "";
    private String accountNumber = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private boolean acatooUser;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAcatooUser() {
        return acatooUser;
    }

    public void setAcatooUser(boolean acatooUser) {
        this.acatooUser = acatooUser;
    }

    /** The user's id (the payment request's user id for a CTLID sign-in). */
    private String userId;

    /**
     * Unlike the string fields above, userId and securityQuestion start as null and have no
     * setter.
     */
    public String getUserId() {
        return userId;
    }

    /** The same as getUsername (the early-life settings screen's name). */
    public String getUserName() {
        return getUsername();
    }

    /** The user's security question (the security Q&A screen shows it). */
    private String securityQuestion;

    public String getSecurityQuestion() {
        return securityQuestion;
    }
}
