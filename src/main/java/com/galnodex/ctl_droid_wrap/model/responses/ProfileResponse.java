/*
 * Adds the user profile and the profileSystem string to the common API attributes, each read from
 * the key in its @SerializedName.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.UserProfileDto;
import com.google.gson.annotations.SerializedName;

/**
 * Session initialisation response carrying the user profile.
 */
public class ProfileResponse extends CommonNetworkApiAttributes {

    /**
     * Null when the response has no userProfile key, so callers must check it before reading its
     * fields.
     */
    @SerializedName("userProfile")
    private UserProfileDto userProfile;

    @SerializedName("profileSystem")
    private String profileSystem;

    public UserProfileDto getUserProfile() {
        return userProfile;
    }

    public String getProfileSystem() {
        return profileSystem;
    }
}
