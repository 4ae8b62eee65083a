/*
 * Adds one field, errorMessage, to the common API attributes. Gson leaves it null when the
 * response sends no such key.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.google.gson.annotations.SerializedName;

/**
 * Response to creating an online profile.
 */
public class CreateAcodProfileResponse extends CommonNetworkApiAttributes {

    @SerializedName("errorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
