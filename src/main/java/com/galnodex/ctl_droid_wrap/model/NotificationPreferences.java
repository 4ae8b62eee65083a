/*
 * Holds the account's notification contact and its alert choices as plain fields with getters and
 * setters and no logic of their own. Order status, billing and repair each have an e-mail boolean,
 * an SMS int and two Optin booleans; promotions has e-mail only. Bill-ready, AutoPay-exceeds and
 * payment-reminder e-mails sit beside them, with the reminder days as a list of strings.
 * getPhoneNumber reads the same field as getNotificationPhone, so both names always agree.
 */
package com.galnodex.ctl_droid_wrap.model;

/** The account's notification contact: the phone number and e-mail that alerts go to. */
public class NotificationPreferences {
    /**
     * Both contact fields start null, and the setters store what they get without any check.
     */
    private String notificationPhone;
    private String notificationEmail;

    public String getNotificationPhone() {
        return notificationPhone;
    }

    public void setNotificationPhone(String notificationPhone) {
        this.notificationPhone = notificationPhone;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    /** The number alerts go to (the feedback form sends it along). */
    public String getPhoneNumber() {
        return notificationPhone;
    }

    /**
     * Every field below starts false, 0 or null until its setter runs; no setter touches another
     * field, so turning an e-mail off leaves its Optin flag as it was.
     */
    private boolean autoPayBillExceeds;
    private boolean paymentReminders;
    /**
     * The amount is kept as text as received; nothing here parses it or checks its format.
     */
    private String autoPayAmount;
    private String autoPayDetails;
    private boolean billReadyEmail;
    private boolean billReadyEligible;
    private boolean billReadyActive;
    private boolean orderStatusEmail;
    /**
     * The SMS choices are ints, not booleans, so they can hold NotificationOption.SMS_NOT_OFFERED
     * (4) as well as 0 and 1; this class does not check the range.
     */
    private int orderStatusSms;
    private boolean billingEmail;
    private int billingSms;
    private boolean repairEmail;
    private int repairSms;
    private boolean promotionEmail;
    /**
     * The SMS Optin flags are booleans while the SMS choices above are ints, so the two do not
     * carry the same values.
     */
    private boolean orderStatusEmailOptin;
    private boolean orderStatusSmsOptin;
    private boolean billingEmailOptin;
    private boolean billingSmsOptin;
    private boolean repairEmailOptin;
    private boolean repairSmsOptin;
    private boolean promotionEmailOptin;
    private boolean expandedBillReadyEmail;
    /**
     * Stored as the reference given, not copied, so later changes to the caller's list show
     * through getPaymentReminderDays.
     */
    private java.util.List<String> paymentReminderDays;
    /**
     * This flag is separate from notificationPhone: setting it leaves the stored number unchanged
     * here.
     */
    private boolean deleteNumber;

    /** An e-mail when an AutoPay bill exceeds the set amount. */
    public boolean isAutoPayBillExceeds() {
        return autoPayBillExceeds;
    }

    public void setAutoPayBillExceeds(boolean autoPayBillExceeds) {
        this.autoPayBillExceeds = autoPayBillExceeds;
    }

    /** Payment reminder e-mails. */
    public boolean isPaymentReminders() {
        return paymentReminders;
    }

    public void setPaymentReminders(boolean paymentReminders) {
        this.paymentReminders = paymentReminders;
    }

    /** The AutoPay amount the exceed e-mail watches. */
    public String getAutoPayAmount() {
        return autoPayAmount;
    }

    public void setAutoPayAmount(String autoPayAmount) {
        this.autoPayAmount = autoPayAmount;
    }

    /** The AutoPay details shown beside that choice. */
    public String getAutoPayDetails() {
        return autoPayDetails;
    }

    public void setAutoPayDetails(String autoPayDetails) {
        this.autoPayDetails = autoPayDetails;
    }

    /** A bill-ready e-mail is on. */
    public boolean isBillReadyEmail() {
        return billReadyEmail;
    }

    public void setBillReadyEmail(boolean billReadyEmail) {
        this.billReadyEmail = billReadyEmail;
    }

    /** The account may get bill-ready e-mails. */
    public boolean isBillReadyEligible() {
        return billReadyEligible;
    }

    public void setBillReadyEligible(boolean billReadyEligible) {
        this.billReadyEligible = billReadyEligible;
    }

    /** The bill-ready choice is offered. */
    public boolean isBillReadyActive() {
        return billReadyActive;
    }

    public void setBillReadyActive(boolean billReadyActive) {
        this.billReadyActive = billReadyActive;
    }

    public boolean isOrderStatusEmail() {
        return orderStatusEmail;
    }

    public void setOrderStatusEmail(boolean orderStatusEmail) {
        this.orderStatusEmail = orderStatusEmail;
    }

    /** The SMS choice of order status (see NotificationOption for the values). */
    public int getOrderStatusSms() {
        return orderStatusSms;
    }

    /**
     * Stores any int, for example 4 for a notification that offers no SMS.
     */
    public void setOrderStatusSms(int orderStatusSms) {
        this.orderStatusSms = orderStatusSms;
    }

    public boolean isBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(boolean billingEmail) {
        this.billingEmail = billingEmail;
    }

    public int getBillingSms() {
        return billingSms;
    }

    public void setBillingSms(int billingSms) {
        this.billingSms = billingSms;
    }

    public boolean isRepairEmail() {
        return repairEmail;
    }

    public void setRepairEmail(boolean repairEmail) {
        this.repairEmail = repairEmail;
    }

    public int getRepairSms() {
        return repairSms;
    }

    public void setRepairSms(int repairSms) {
        this.repairSms = repairSms;
    }

    public boolean isPromotionEmail() {
        return promotionEmail;
    }

    public void setPromotionEmail(boolean promotionEmail) {
        this.promotionEmail = promotionEmail;
    }

    /** The choices as last saved. */
    public boolean isOrderStatusEmailOptin() {
        return orderStatusEmailOptin;
    }

    public void setOrderStatusEmailOptin(boolean orderStatusEmailOptin) {
        this.orderStatusEmailOptin = orderStatusEmailOptin;
    }

    public boolean isOrderStatusSmsOptin() {
        return orderStatusSmsOptin;
    }

    public void setOrderStatusSmsOptin(boolean orderStatusSmsOptin) {
        this.orderStatusSmsOptin = orderStatusSmsOptin;
    }

    public boolean isBillingEmailOptin() {
        return billingEmailOptin;
    }

    public void setBillingEmailOptin(boolean billingEmailOptin) {
        this.billingEmailOptin = billingEmailOptin;
    }

    public boolean isBillingSmsOptin() {
        return billingSmsOptin;
    }

    public void setBillingSmsOptin(boolean billingSmsOptin) {
        this.billingSmsOptin = billingSmsOptin;
    }

    public boolean isRepairEmailOptin() {
        return repairEmailOptin;
    }

    public void setRepairEmailOptin(boolean repairEmailOptin) {
        this.repairEmailOptin = repairEmailOptin;
    }

    public boolean isRepairSmsOptin() {
        return repairSmsOptin;
    }

    public void setRepairSmsOptin(boolean repairSmsOptin) {
        this.repairSmsOptin = repairSmsOptin;
    }

    public boolean isPromotionEmailOptin() {
        return promotionEmailOptin;
    }

    public void setPromotionEmailOptin(boolean promotionEmailOptin) {
        this.promotionEmailOptin = promotionEmailOptin;
    }

    public boolean isExpandedBillReadyEmail() {
        return expandedBillReadyEmail;
    }

    public void setExpandedBillReadyEmail(boolean expandedBillReadyEmail) {
        this.expandedBillReadyEmail = expandedBillReadyEmail;
    }

    /** The days before the due date a reminder goes out. */
    public java.util.List<String> getPaymentReminderDays() {
        // Returns the stored list itself, or null when setPaymentReminderDays was never called.
        return paymentReminderDays;
    }

    public void setPaymentReminderDays(java.util.List<String> paymentReminderDays) {
        this.paymentReminderDays = paymentReminderDays;
    }

    /** The notification number is to be deleted. */
    public boolean isDeleteNumber() {
        return deleteNumber;
    }

    public void setDeleteNumber(boolean deleteNumber) {
        this.deleteNumber = deleteNumber;
    }
}
