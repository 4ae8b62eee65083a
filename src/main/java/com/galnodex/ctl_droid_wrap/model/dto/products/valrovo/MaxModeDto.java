/*
 * Gson target for the nested maxMode object inside DeviceInfoDto. It reads only the Band2G key, as
 * a string.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

public class MaxModeDto extends BaseResponse {
    @SerializedName("Band2G")
    private String band2G;

    public String getBand2G() {
        return band2G;
    }

    public void setBand2G(String value) {
        this.band2G = value;
    }

}
