/*
 * Gathers an account number, "wtn" and "outageId" with up to three subscription objects, email,
 * SMS and callback, each nested under its own key in the JSON body. Every field starts null and is
 * filled through setters.
 */
package com.galnodex.ctl_droid_wrap.model.alertsRequest;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.mellemex.CallBackNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.dto.mellemex.EmailNotificationDto;
import com.galnodex.ctl_droid_wrap.model.dto.mellemex.SmsNotificationDto;

public class UpdateMelleMexNotificationRequest {

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * The Java names end in Dto while the JSON keys say "Subscription"; the annotation decides the
     * key, so renaming fields or accessors leaves the wire format as is.
     */
    @SerializedName("emailSubscription")
    private EmailNotificationDto emailNotificationDto;

    @SerializedName("smsSubscription")
    private SmsNotificationDto smsNotificationDto;

    /**
     * The callback slot is typed CallBackNotificationRequest rather than a Dto class like its two
     * siblings, and its getter and setter use that type.
     */
    @SerializedName("callbackSubscription")
    private CallBackNotificationRequest callBackNotificationDto;

    @SerializedName("outageId")
    private String outageId;

    @SerializedName("wtn")
    private String wtn;

    /**
     * With Gson's default settings a subscription left null is dropped from the JSON rather than
     * sent as null.
     */
    public UpdateMelleMexNotificationRequest(){

    }


    public String getAccountNumber() {
        return accountNumber;
    }

    public CallBackNotificationRequest getCallBackNotificationDto() {
        return callBackNotificationDto;
    }

    public EmailNotificationDto getEmailNotificationDto() {
        return emailNotificationDto;
    }

    public String getOutageId() {
        return outageId;
    }

    public SmsNotificationDto getSmsNotificationDto() {
        return smsNotificationDto;
    }

    public String getWtn() {
        return wtn;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCallBackNotificationDto(CallBackNotificationRequest callBackNotificationDto) {
        this.callBackNotificationDto = callBackNotificationDto;
    }

    public void setEmailNotificationDto(EmailNotificationDto emailNotificationDto) {
        this.emailNotificationDto = emailNotificationDto;
    }

    public void setOutageId(String outageId) {
        this.outageId = outageId;
    }

    public void setSmsNotificationDto(SmsNotificationDto smsNotificationDto) {
        this.smsNotificationDto = smsNotificationDto;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
