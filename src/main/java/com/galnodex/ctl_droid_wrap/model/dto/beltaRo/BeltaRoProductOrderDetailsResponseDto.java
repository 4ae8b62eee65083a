/*
 * Carries one order-details response as Gson fills it: an order model, a status block and a user
 * profile, each taken from the JSON key in its annotation. The accessors only read and write these
 * fields with no checks, so a key missing from the payload leaves its field null and callers must
 * test before use.
 */
package com.galnodex.ctl_droid_wrap.model.dto.beltaRo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.UserProfileDto;

public class BeltaRoProductOrderDetailsResponseDto {

    /**
     * The JSON key is earlyAccessProductOrderResponse even though the field and accessor say
     * BeltaRo; the annotation string is what must match the payload.
     */
    @SerializedName("earlyAccessProductOrderResponse")
    private BeltaRoProductOrderModelDto beltaRoProductOrderModel;
    @SerializedName("statusInfo")
    private StatusInfoDto statusInfo;
    @SerializedName("userProfile")
    private UserProfileDto userProfile;

    /**
     * Returns whatever Gson or the setter stored, null included.
     */
    public BeltaRoProductOrderModelDto getBeltaRoProductOrderModel() {
        return beltaRoProductOrderModel;
    }

    public StatusInfoDto getStatusInfo() {
        return statusInfo;
    }

    public UserProfileDto getUserProfile() {
        return userProfile;
    }

    public void setBeltaRoProductOrderModel(BeltaRoProductOrderModelDto beltaRoProductOrderModel) {
        this.beltaRoProductOrderModel = beltaRoProductOrderModel;
    }

    public void setStatusInfo(StatusInfoDto statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setUserProfile(UserProfileDto userProfile) {
        this.userProfile = userProfile;
    }

}
