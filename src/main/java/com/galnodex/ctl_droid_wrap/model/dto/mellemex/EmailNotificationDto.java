/*
 * Holds one email-notification setting, an "action" and the "emailAddress" it applies to, mapped
 * by Gson through the SerializedName keys.
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class EmailNotificationDto {
    @SerializedName("action")
    private String action;
    @SerializedName("emailAddress")
    private String emailAddress = "";

    public String getAction() {
        return action;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
