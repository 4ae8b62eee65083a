/*
 * Gson target for the reply to adding or removing devices: an overall status string plus one
 * response string per device.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddRemoveDevicesResponseDto {

    @SerializedName("status")
    private String status;

    /**
     * Gson binds this field to the key written in the annotation, not to the field name, so
     * renaming the Java field leaves the wire format unchanged.
     */
    @SerializedName("deviceRsponse")
    private List<String> deviceResponse;

    public List<String> getDeviceResponse() {
        return deviceResponse;
    }

    public String getStatus() {
        return status;
    }

    public void setDeviceResponse(List<String> deviceResponse) {
        this.deviceResponse = deviceResponse;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
