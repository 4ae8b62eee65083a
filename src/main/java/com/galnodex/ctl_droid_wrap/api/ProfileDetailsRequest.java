/*
 * Holds the new profile's first and last name, e-mail, login name, and whether the e-mail also
 * serves as the user id. It has setters only; unset strings stay null and the flag defaults to
 * false.
 */
package com.galnodex.ctl_droid_wrap.api;

/** The new profile's details in a registration request. */
public class ProfileDetailsRequest {
    private String firstName;
    private String lastName;
    private String email;
    private String loginName;
    private boolean useEmailAsUserId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUseEmailAsUserId(boolean useEmailAsUserId) {
        this.useEmailAsUserId = useEmailAsUserId;
    }
}
