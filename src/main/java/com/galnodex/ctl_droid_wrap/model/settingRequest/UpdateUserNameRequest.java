package com.galnodex.ctl_droid_wrap.model.settingRequest;

import bc.c_2;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * The two usernames below are the only fields added here. Everything else comes from the
 * superclass.
 */
public class UpdateUserNameRequest extends CommonNetworkApiAttributes {
    @c_2("username")
    private String username;
    @c_2("newUsername")
    private String newUsername;

    /**
     * Both values are stored as given. Nothing checks whether they are equal or null.
     */
    public UpdateUserNameRequest(String username, String newUsername) {
        this.username = username;
        this.newUsername = newUsername;
    }
}
