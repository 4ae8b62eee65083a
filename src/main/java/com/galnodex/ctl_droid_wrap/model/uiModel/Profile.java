/*
 * User profile holding name, email and default account. Each setter runs its input through
 * BrowserLauncher.sanitize before storing it, and the getters return the stored text.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import app.helpers.BrowserLauncher;

public class Profile {
    String userName = "";
    String firstName = "";
    String lastName = "";
    String email = "";
    String defAccount = "";
    public String getDefAccount() {
        return defAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileEmail(){
        return getEmail().toLowerCase();
    }

    public String getUserName() {
        return userName;
    }

    public void setDefAccount(String defAccount) {
        // Fields hold the sanitized result, not the raw argument.
        this.defAccount = BrowserLauncher.sanitize(defAccount);
    }

    public void setEmail(String email) {
        this.email = BrowserLauncher.sanitize(email);
    }

    public void setFirstName(String firstName) {
        this.firstName = BrowserLauncher.sanitize(firstName);
    }

    public void setLastName(String lastName) {
        this.lastName = BrowserLauncher.sanitize(lastName);
    }

    public void setUserName(String userName) {
        this.userName = BrowserLauncher.sanitize(userName);
    }
}
