/*
 * Gson request body carrying only a wtn, set at construction and changeable through its setter.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class ModemInfoRequest {
    @SerializedName("wtn")
    String wtn;

    public ModemInfoRequest(String wtn) {
        this.wtn = wtn;
    }

    public String getWtn() {
        return this.wtn;
    }

    public void setWtn(String wtn){
        this.wtn = wtn;
    }
}
