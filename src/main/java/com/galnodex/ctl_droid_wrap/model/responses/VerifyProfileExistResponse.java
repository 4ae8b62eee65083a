/*
 * Carries one ProfileInfoDto read from the JSON key "profileInfo", plus the
 * CommonNetworkApiAttributes fields.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.enroll.ProfileInfoDto;

/**
 * represents the response of verify profile exist api response data
 */

public class VerifyProfileExistResponse extends CommonNetworkApiAttributes {

    /**
     * The field name differs from the key, so keep the annotation when renaming; the value is null
     * when the key is missing.
     */
    @SerializedName("profileInfo")
    private ProfileInfoDto profileInfoDto;

    public ProfileInfoDto getProfileInfoDto() {
        return profileInfoDto;
    }

    public void setProfileInfoDto(ProfileInfoDto profileInfoDto) {
        this.profileInfoDto = profileInfoDto;
    }
}
