package com.galnodex.ctl_droid_wrap.model.responses;

import json.AddAccountResult;
import json.JsonField;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Model for the smart NID modem info response; each field is filled from the JSON key named in its
 * annotation, and stays null when that key is absent.
 */
public class SmartNidModemInfoResponse extends CommonNetworkApiAttributes {

    @AddAccountResult
    @JsonField("modelName")
    private String modelName;

    @AddAccountResult
    @JsonField("serialNumber")
    private String serialNumber;

    @AddAccountResult
    @JsonField("ssid")
    private String ssid;

    public String getModelName() {
        return modelName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSsid() {
        return ssid;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
