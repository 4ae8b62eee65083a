/*
 * Groups the three notification channels for an outage (callback, email and SMS), each mapped by
 * Gson from its own nested JSON object. Each child type holds an action plus one target value that
 * defaults to "".
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class OutageNotificationDto {
    @SerializedName("callBackNotification")
    private CallBackNotificationDto callBackNotificationDto;
    @SerializedName("emailNotification")
    private EmailNotificationDto emailNotificationDto;
    @SerializedName("smsNotification")
    private SmsNotificationDto smsNotificationDto;

    /**
     * Returns the stored object itself, so changes made through it show up in this one.
     */
    public CallBackNotificationDto getCallBackNotificationDto() {
        return callBackNotificationDto;
    }

    public EmailNotificationDto getEmailNotificationDto() {
        return emailNotificationDto;
    }

    public SmsNotificationDto getSmsNotificationDto() {
        return smsNotificationDto;
    }

    public void setCallBackNotificationDto(CallBackNotificationDto callBackNotificationDto) {
        this.callBackNotificationDto = callBackNotificationDto;
    }

    public void setEmailNotificationDto(EmailNotificationDto emailNotificationDto) {
        this.emailNotificationDto = emailNotificationDto;
    }

    public void setSmsNotificationDto(SmsNotificationDto smsNotificationDto) {
        this.smsNotificationDto = smsNotificationDto;
    }
}
