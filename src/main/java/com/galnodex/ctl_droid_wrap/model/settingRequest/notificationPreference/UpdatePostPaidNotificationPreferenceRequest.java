/*
 * Request body for postpaid notification changes. It identifies the account by number and billing
 * system and carries two NotificationRequest snapshots, notificationsOrig and notificationsNew.
 * Both start null and are filled by setters.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

public class UpdatePostPaidNotificationPreferenceRequest {

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("billingSystem")
    private String billingSystem;

    /**
     * Both snapshots are held by reference. If the same NotificationRequest is passed to both
     * setters, the two keys serialize identically, so the new settings must be built in a separate
     * object from the original ones.
     */
    @SerializedName("notificationsNew")
    private NotificationRequest notificationsNew;

    @SerializedName("notificationsOrig")
    private NotificationRequest notificationsOrig;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public NotificationRequest getNotificationsNew() {
        return notificationsNew;
    }

    public NotificationRequest getNotificationsOrig() {
        return notificationsOrig;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public void setNotificationsNew(NotificationRequest notificationsNew) {
        this.notificationsNew = notificationsNew;
    }

    public void setNotificationsOrig(NotificationRequest notificationsOrig) {
        this.notificationsOrig = notificationsOrig;
    }
}
