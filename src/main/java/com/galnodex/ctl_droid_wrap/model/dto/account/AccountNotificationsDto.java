/*
 * Carries an account's notification settings as Gson reads them from JSON: where to send notices,
 * which kinds are opted in, and reminder timing. Each field is filled from the key named in its
 * @SerializedName annotation. Absent keys leave the strings and the list null and the flags false.
 * Every accessor reads or writes its field directly with no checks. The opt-in flags are
 * independent booleans, so no rule here ties an opt-in to having an address or number.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountNotificationsDto {
    /**
     * The threshold amount is kept as the JSON string, not a number, so it would need parsing
     * before any comparison with a bill total.
     */
    @SerializedName("autoPayBillExceedsAmount")
    private String autoPayBillExceedsAmount;
    @SerializedName("notificationEmailAddress")
    private String notificationEmailAddress;
    @SerializedName("notificationSMSNumber")
    private String notificationSMSNumber;
    /**
     * Declared as ArrayList rather than List, so the setter only accepts an ArrayList and the
     * getter hands back this same instance. Each entry stays a string and is not parsed.
     */
    @SerializedName("paymentReminderDays")
    private ArrayList<String> paymentReminderDays;
    @SerializedName("autoPayBillExceedsEmail")
    private boolean autoPayBillExceedsEmail;
    @SerializedName("billReadyEmail")
    private boolean billReadyEmail;
    /**
     * Billing, order status, repair and promotion opt-ins are separate flags, with email and SMS
     * channels stored apart where both exist. A false may mean either an opt-out or a missing key.
     */
    @SerializedName("billingEmailOptin")
    private boolean billingEmailOptin;
    @SerializedName("billingSMSOptin")
    private boolean billingSMSOptin;
    @SerializedName("deleteNumber")
    private boolean deleteNumber;
    @SerializedName("expandedBillReadyEmail")
    private boolean expandedBillReadyEmail;
    /**
     * The JSON keys keep the is prefix while the setters drop it, as in setInvalidEmailIndicator
     * and setInvalidSMSIndicator.
     */
    @SerializedName("isInvalidEmailIndicator")
    private boolean isInvalidEmailIndicator;
    @SerializedName("isInvalidSMSIndicator")
    private boolean isInvalidSMSIndicator;
    /**
     * This flag is separate from the ones bound to the same JSON key in AccountInfoDto and
     * AlternateTnsItemDto, since each class is filled from its own JSON object.
     */
    @SerializedName("isNotificationVisited")
    private boolean isNotificationVisited;
    @SerializedName("orderStatusEmailOptin")
    private boolean orderStatusEmailOptin;
    @SerializedName("orderStatusSMSOptin")
    private boolean orderStatusSMSOptin;
    /**
     * The paymentReminders flag and the paymentReminderDays list are stored independently; nothing
     * here clears the days when reminders are off.
     */
    @SerializedName("paymentReminders")
    private boolean paymentReminders;
    @SerializedName("promotionEmailOptin")
    private boolean promotionEmailOptin;
    @SerializedName("repairEmailOptin")
    private boolean repairEmailOptin;
    @SerializedName("repairSMSOptin")
    private boolean repairSMSOptin;

    public String getAutoPayBillExceedsAmount() {
        return autoPayBillExceedsAmount;
    }

    public String getNotificationEmailAddress() {
        return notificationEmailAddress;
    }

    public String getNotificationSMSNumber() {
        return notificationSMSNumber;
    }

    /**
     * Returns the held ArrayList itself, so changes made through it alter this object.
     */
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

    public boolean isNotificationVisited() {
        return isNotificationVisited;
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
     * Gson fills the field directly by reflection, so this setter runs only when application code
     * calls it.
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

    public void setNotificationVisited(boolean notificationVisited) {
        isNotificationVisited = notificationVisited;
    }

    public void setOrderStatusEmailOptin(boolean orderStatusEmailOptin) {
        this.orderStatusEmailOptin = orderStatusEmailOptin;
    }

    public void setOrderStatusSMSOptin(boolean orderStatusSMSOptin) {
        this.orderStatusSMSOptin = orderStatusSMSOptin;
    }

    /**
     * Keeps the caller's ArrayList reference rather than a copy.
     */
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
