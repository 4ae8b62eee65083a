package com.galnodex.ctl_droid_wrap.model.dto.account;

import bc.c_2;

import java.util.ArrayList;

/**
 * Notification preferences for an account. The threshold amount is held as text, and each opt-in
 * is a primitive flag that reads false if never set.
 */
public class AccountNotificationsDto {
    @c_2("autoPayBillExceedsAmount")
    private String autoPayBillExceedsAmount;
    @c_2("notificationEmailAddress")
    private String notificationEmailAddress;
    @c_2("notificationSMSNumber")
    private String notificationSMSNumber;
    /**
     * Declared as ArrayList rather than List, so a setter caller must pass an ArrayList. The
     * getter returns the same instance, not a copy.
     */
    @c_2("paymentReminderDays")
    private ArrayList<String> paymentReminderDays;
    @c_2("autoPayBillExceedsEmail")
    private boolean autoPayBillExceedsEmail;
    @c_2("billReadyEmail")
    private boolean billReadyEmail;
    @c_2("billingEmailOptin")
    private boolean billingEmailOptin;
    @c_2("billingSMSOptin")
    private boolean billingSMSOptin;
    @c_2("deleteNumber")
    private boolean deleteNumber;
    @c_2("expandedBillReadyEmail")
    private boolean expandedBillReadyEmail;
    /**
     * The field keeps its "is" prefix while the accessors are isInvalidEmailIndicator and
     * setInvalidEmailIndicator, so the bean property is invalidEmailIndicator.
     */
    @c_2("isInvalidEmailIndicator")
    private boolean isInvalidEmailIndicator;
    @c_2("isInvalidSMSIndicator")
    private boolean isInvalidSMSIndicator;
    /**
     * Independent of the isNotificationVisited flag held in AccountInfoDto. Setting one does not
     * update the other.
     */
    @c_2("isNotificationVisited")
    private boolean isNotificationVisited;
    @c_2("orderStatusEmailOptin")
    private boolean orderStatusEmailOptin;
    @c_2("orderStatusSMSOptin")
    private boolean orderStatusSMSOptin;
    @c_2("paymentReminders")
    private boolean paymentReminders;
    @c_2("promotionEmailOptin")
    private boolean promotionEmailOptin;
    @c_2("repairEmailOptin")
    private boolean repairEmailOptin;
    @c_2("repairSMSOptin")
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
     * May return null when no reminder days were set. Modifying the returned list modifies this
     * object.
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
     * Writes to the field without "this." because the parameter name does not shadow it. Renaming
     * the parameter to the field name would make this line assign the parameter to itself.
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
