/*
 * Carries the same two fields under the same JSON keys as CallBackNotificationDto, an "action" and
 * a "callbackTn", for use as a request body.
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class CallBackNotificationRequest {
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
