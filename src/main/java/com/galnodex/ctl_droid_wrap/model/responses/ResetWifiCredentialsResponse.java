/*
 * Adds the execute-operation result of a Wi-Fi credentials reset to the common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.products.WiFi.GetWifiExecuteOperationResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Wi-Fi credentials reset response, with the execute-operation result when sent.
 */
public class ResetWifiCredentialsResponse extends CommonNetworkApiAttributes {

    /**
     * Read from the getWifiExecuteOperationResponse key, which is why the getter's name repeats
     * the get prefix. It stays null when that key is missing.
     */
    @SerializedName("getWifiExecuteOperationResponse")
    private GetWifiExecuteOperationResponse getWifiExecuteOperationResponse;

    public GetWifiExecuteOperationResponse getGetWifiExecuteOperationResponse() {
        return getWifiExecuteOperationResponse;
    }
}
