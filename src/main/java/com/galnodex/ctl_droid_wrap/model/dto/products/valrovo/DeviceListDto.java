/*
 * Gson target for a device-list reply. It holds a code and message, a device count, and the
 * devices themselves as a map from a string key to DeviceInfoDto. Nothing here checks noOfDevices
 * against the map's size, so the two can differ.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

import java.util.Map;

public class DeviceListDto extends BaseResponse {
    /**
     * The code and message sit next to any fields inherited from BaseResponse. A missing code
     * reads as 0.
     */
    @SerializedName("code")
    private long code;
    @SerializedName("message")
    private String message;
    @SerializedName("noOfDevices")
    private long noOfDevices;

    /**
     * Gson builds this map from a JSON object: each property name becomes a key and each value
     * becomes a DeviceInfoDto. A missing key leaves the map null.
     */
    @SerializedName("devices")
    private Map<String, DeviceInfoDto> devices;

    public long getCode() {
        return code;
    }
    public void setCode(long value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public long getNoOfDevices() {
        return noOfDevices;
    }

    public void setNoOfDevices(long value) {
        this.noOfDevices = value;
    }

    public Map<String, DeviceInfoDto> getDevices() {
        return devices;
    }

    public void setDevices(Map<String, DeviceInfoDto> devices) {
        this.devices = devices;
    }

}
