/*
 * Holds one callback-notification setting, an "action" plus a "callbackTn", which Gson reads and
 * writes through the SerializedName keys.
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class CallBackNotificationDto {
    @SerializedName("action")
    private String action;
    @SerializedName("callbackTn")
    private String callBackTn = "";

    public String getAction() {
        return action;
    }

    public String getCallBackTn() {
        return callBackTn;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCallBackTn(String callBackTn) {
        this.callBackTn = callBackTn;
    }
}
