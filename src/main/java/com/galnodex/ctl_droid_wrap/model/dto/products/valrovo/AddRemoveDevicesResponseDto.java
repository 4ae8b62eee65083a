package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import bc.c_2;

import java.util.List;

public class AddRemoveDevicesResponseDto {

    @c_2("status")
    private String status;

    /**
     * The wire key is spelled deviceRsponse; changing the annotation to the correct spelling would
     * leave this list null.
     */
    @c_2("deviceRsponse")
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
