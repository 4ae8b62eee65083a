package com.galnodex.ctl_droid_wrap.model;

/** The signed-in user profile as the older settings screens edit it. */
public class UserInfo {
    private String userName = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private boolean acatooUser;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}
