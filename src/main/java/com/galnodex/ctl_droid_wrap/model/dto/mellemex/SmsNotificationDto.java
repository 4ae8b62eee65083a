/*
 * Holds one SMS-notification setting, an "action" and the "smsNumber" it targets, bound by Gson
 * through the SerializedName keys.
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class SmsNotificationDto {
    @SerializedName("action")
    private String action;
    @SerializedName("smsNumber")
    private String smsNumber = "";

    public String getAction() {
        return action;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }
}
