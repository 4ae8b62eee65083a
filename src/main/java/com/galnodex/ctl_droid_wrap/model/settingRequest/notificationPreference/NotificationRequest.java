/*
 * Flat snapshot of notification settings: opt-in flags per topic and channel, the email and SMS
 * targets, a threshold amount and the reminder days. UpdatePostPaidNotificationPreferenceRequest
 * carries two of these, one holding the original settings and one the new settings. Callers build
 * it with the empty constructor and the setters, and Gson writes the private fields under their
 * annotated keys. Because every flag is a primitive boolean, a flag that is never set is sent as
 * false rather than left out. A caller copying existing settings must therefore set every flag
 * that should stay true.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationRequest {
    /**
     * The amount is a string, not a number, so its format, such as decimal places or a currency
     * sign, is exactly what the caller passes in.
     */
    @SerializedName("autoPayBillExceedsAmount")
    private String autoPayBillExceedsAmount;
    @SerializedName("autoPayBillExceedsEmail")
    private boolean autoPayBillExceedsEmail;
    @SerializedName("billReadyEmail")
    private boolean billReadyEmail;
    @SerializedName("billingEmailOptin")
    private boolean billingEmailOptin;
    @SerializedName("billingSMSOptin")
    private boolean billingSMSOptin;
    @SerializedName("deleteNumber")
    private boolean deleteNumber;
    @SerializedName("expandedBillReadyEmail")
    private boolean expandedBillReadyEmail;
    /**
     * Unlike the other flags, this field name itself starts with "is". The JSON key is therefore
     * isInvalidEmailIndicator, while the getter is isInvalidEmailIndicator and the setter is
     * setInvalidEmailIndicator. The same pattern holds for isInvalidSMSIndicator.
     */
    @SerializedName("isInvalidEmailIndicator")
    private boolean isInvalidEmailIndicator;
    @SerializedName("isInvalidSMSIndicator")
    private boolean isInvalidSMSIndicator;
    @SerializedName("notificationEmailAddress")
    private String notificationEmailAddress;
    @SerializedName("notificationSMSNumber")
    private String notificationSMSNumber;
    @SerializedName("orderStatusEmailOptin")
    private boolean orderStatusEmailOptin;
    @SerializedName("orderStatusSMSOptin")
    private boolean orderStatusSMSOptin;
    /**
     * Each day is a string. The setter stores the caller's list reference, and the field stays
     * null if that setter is never called.
     */
    @SerializedName("paymentReminderDays")
    private ArrayList<String> paymentReminderDays;
    /**
     * Nothing here ties this flag to paymentReminderDays, so a body can carry days while the flag
     * is false, or the reverse.
     */
    @SerializedName("paymentReminders")
    private boolean paymentReminders;
    @SerializedName("promotionEmailOptin")
    private boolean promotionEmailOptin;
    @SerializedName("repairEmailOptin")
    private boolean repairEmailOptin;
    @SerializedName("repairSMSOptin")
    private boolean repairSMSOptin;

    /**
     * Leaves every string and the list null and every flag false; no other defaults are applied.
     */
    public NotificationRequest() {
    }

    public String getAutoPayBillExceedsAmount() {
        return autoPayBillExceedsAmount;
    }

    public String getNotificationEmailAddress() {
        return notificationEmailAddress;
    }

    public String getNotificationSMSNumber() {
        return notificationSMSNumber;
    }

    public ArrayList<String> getPaymentReminderDays() {
        return paymentReminderDays;
    }

    public boolean isAutoPayBillExceedsEmail() {
        return autoPayBillExceedsEmail;
    }

    public boolean isBillReadyEmail() {
        return billReadyEmail;
    }

    public boolean isBillingEmailOptin() {
        return billingEmailOptin;
    }

    public boolean isBillingSMSOptin() {
        return billingSMSOptin;
    }

    public boolean isDeleteNumber() {
        return deleteNumber;
    }

    public boolean isExpandedBillReadyEmail() {
        return expandedBillReadyEmail;
    }

    public boolean isInvalidEmailIndicator() {
        return isInvalidEmailIndicator;
    }

    public boolean isInvalidSMSIndicator() {
        return isInvalidSMSIndicator;
    }

    public boolean isOrderStatusEmailOptin() {
        return orderStatusEmailOptin;
    }

    public boolean isOrderStatusSMSOptin() {
        return orderStatusSMSOptin;
    }

    public boolean isPaymentReminders() {
        return paymentReminders;
    }

    public boolean isPromotionEmailOptin() {
        return promotionEmailOptin;
    }

    public boolean isRepairEmailOptin() {
        return repairEmailOptin;
    }

    public boolean isRepairSMSOptin() {
        return repairSMSOptin;
    }

    public void setAutoPayBillExceedsAmount(String autoPayBillExceedsAmount) {
        this.autoPayBillExceedsAmount = autoPayBillExceedsAmount;
    }

    public void setAutoPayBillExceedsEmail(boolean autoPayBillExceedsEmail) {
        this.autoPayBillExceedsEmail = autoPayBillExceedsEmail;
    }

    public void setBillReadyEmail(boolean billReadyEmail) {
        this.billReadyEmail = billReadyEmail;
    }

    public void setBillingEmailOptin(boolean billingEmailOptin) {
        this.billingEmailOptin = billingEmailOptin;
    }

    public void setBillingSMSOptin(boolean billingSMSOptin) {
        this.billingSMSOptin = billingSMSOptin;
    }

    public void setDeleteNumber(boolean deleteNumber) {
        this.deleteNumber = deleteNumber;
    }

    public void setExpandedBillReadyEmail(boolean expandedBillReadyEmail) {
        this.expandedBillReadyEmail = expandedBillReadyEmail;
    }

    /**
     * Plain assignment without "this." works because the parameter name, invalidEmailIndicator,
     * differs from the field name, isInvalidEmailIndicator. setInvalidSMSIndicator relies on the
     * same difference.
     */
    public void setInvalidEmailIndicator(boolean invalidEmailIndicator) {
        isInvalidEmailIndicator = invalidEmailIndicator;
    }

    public void setInvalidSMSIndicator(boolean invalidSMSIndicator) {
        isInvalidSMSIndicator = invalidSMSIndicator;
    }

    public void setNotificationEmailAddress(String notificationEmailAddress) {
        this.notificationEmailAddress = notificationEmailAddress;
    }

    public void setNotificationSMSNumber(String notificationSMSNumber) {
        this.notificationSMSNumber = notificationSMSNumber;
    }

    public void setOrderStatusEmailOptin(boolean orderStatusEmailOptin) {
        this.orderStatusEmailOptin = orderStatusEmailOptin;
    }

    public void setOrderStatusSMSOptin(boolean orderStatusSMSOptin) {
        this.orderStatusSMSOptin = orderStatusSMSOptin;
    }

    public void setPaymentReminderDays(ArrayList<String> paymentReminderDays) {
        this.paymentReminderDays = paymentReminderDays;
    }

    public void setPaymentReminders(boolean paymentReminders) {
        this.paymentReminders = paymentReminders;
    }

    public void setPromotionEmailOptin(boolean promotionEmailOptin) {
        this.promotionEmailOptin = promotionEmailOptin;
    }

    public void setRepairEmailOptin(boolean repairEmailOptin) {
        this.repairEmailOptin = repairEmailOptin;
    }

    public void setRepairSMSOptin(boolean repairSMSOptin) {
        this.repairSMSOptin = repairSMSOptin;
    }
}
