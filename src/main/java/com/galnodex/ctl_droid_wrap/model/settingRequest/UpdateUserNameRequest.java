/*
 * Request body that pairs the current username with the requested new one. Gson also serializes
 * the fields inherited from CommonNetworkApiAttributes into the same JSON object.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class UpdateUserNameRequest extends CommonNetworkApiAttributes {
    @SerializedName("username")
    private String username;
    @SerializedName("newUsername")
    private String newUsername;

    /**
     * Both values are fixed here; the class has no setters.
     */
    public UpdateUserNameRequest(String username, String newUsername) {
        this.username = username;
        this.newUsername = newUsername;
    }
}
