package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import bc.c_2;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

import java.util.Map;

/**
 * The devices map is keyed by string, and noOfDevices is a separate value that is never checked
 * against the map size.
 */
public class DeviceListDto extends BaseResponse {
    @c_2("code")
    private long code;
    @c_2("message")
    private String message;
    @c_2("noOfDevices")
    private long noOfDevices;

    /**
     * Stays null when the devices key is absent.
     */
    @c_2("devices")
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
