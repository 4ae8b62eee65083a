/*
 * Holds two lists of encryption-mode strings and a list of SSID details, all filled by Gson from
 * the JSON.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.SSIDDetailsDto;

import java.util.List;

public class WifiInfoResponse extends CommonNetworkApiAttributes {

    @SerializedName("encryptionModes")
    private List<String> encryptionModes;

    /**
     * A second list under the key "encryptionModes5", kept apart from encryptionModes.
     */
    @SerializedName("encryptionModes5")
    private List<String> encryptionModes5;

    /**
     * The JSON key "wifiList" maps to ssidDetailsList; keep the annotation if the field is
     * renamed.
     */
    @SerializedName("wifiList")
    private List<SSIDDetailsDto> ssidDetailsList;

    /**
     * Returns the held list, which may be null, so changes made through it show in this object.
     */
    public List<String> getEncryptionModes() {
        return encryptionModes;
    }

    public List<String> getEncryptionModes5() {
        return encryptionModes5;
    }

    public List<SSIDDetailsDto> getSsidDetailsList() {
        return ssidDetailsList;
    }

    public void setEncryptionModes(List<String> encryptionModes) {
        this.encryptionModes = encryptionModes;
    }

    public void setEncryptionModes5(List<String> encryptionModes5) {
        this.encryptionModes5 = encryptionModes5;
    }

    public void setSsidDetailsList(List<SSIDDetailsDto> ssidDetailsList) {
        this.ssidDetailsList = ssidDetailsList;
    }
}
