package com.galnodex.ctl_droid_wrap.model;

/**
 * The form behind the older account-settings screens (name, e-mail, user name, security Q&A and
 * billing address): what the user entered, handed to the activity with each tap.
 */
public class AddressEvent {
    private String name = "";
    private String buttonName = "";
    private String enteredEmail = "";
    private String originalEmail = "";
    private String newEmail = "";
    private String userName = "";
    private String newUserName = "";
    private Address address;
    private String addressMode = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getEnteredEmail() {
        return enteredEmail;
    }

    /** The e-mail shown when the screen opens; it is also the new e-mail until the user edits it. */
    public void setEnteredEmail(String enteredEmail) {
        this.enteredEmail = enteredEmail;
        this.newEmail = enteredEmail;
    }

    public String getOriginalEmail() {
        return originalEmail;
    }

    public void setOriginalEmail(String originalEmail) {
        this.originalEmail = originalEmail;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    /** A user name is 4 to 50 letters, digits, dots, dashes, underscores or an @, and differs from the current one. */
    public boolean isUserNameValid() {
        return newUserName != null && newUserName.trim().matches("[A-Za-z0-9._@-]{4,50}")
                && !newUserName.trim().equalsIgnoreCase(userName == null ? "" : userName.trim());
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getAddressMode() {
        return addressMode;
    }

    public void setAddressMode(String addressMode) {
        this.addressMode = addressMode;
    }

    /** Whether the account is enrolled in AutoPay (the AutoPay screen's title and texts). */
    private boolean autoPayEnrolled;

    public boolean isAutoPayEnrolled() {
        return autoPayEnrolled;
    }

    public void setAutoPayEnrolled(boolean autoPayEnrolled) {
        this.autoPayEnrolled = autoPayEnrolled;
    }

    /** The user name the account has now (the same as setUserName), which a new one must differ from. */
    public void setCurrentUserName(String currentUserName) {
        setUserName(currentUserName);
    }

    /** The e-mail typed on the prepaid e-mail screen (the same as getNewEmail). */
    public String getEmail() {
        return newEmail;
    }

    /** The account's e-mail, shown when the screen opens (the same as setEnteredEmail). */
    public void setEmail(String email) {
        setEnteredEmail(email);
    }
}
