package com.galnodex.ctl_droid_wrap.model.dto;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.google.gson.annotations.SerializedName;

/**
 * The e-commerce shop token: the encrypted user name to hand to the shop.
 */
public class EcShopTokenResponseDto extends CommonNetworkApiAttributes {

    /**
     * Null when the reply omits the key. The status fields come from CommonNetworkApiAttributes.
     */
    @SerializedName("encryptedUsername")
    private String encryptedUsername;

    public String getEncryptedUsername() {
        return encryptedUsername;
    }
}
