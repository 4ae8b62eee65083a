/*
 * Holds a user's notification settings as one mutable bean: a Preference object for each kind of
 * notice, on/off flags, contact email and SMS values, reminder settings, and customer and party
 * ids. Every field starts non-null: Preferences as fresh instances, strings empty and the day list
 * empty, so a newly built object can be read without null checks. The accessors only hand out or
 * replace the stored values. Nothing here validates or links fields, or derives one from another,
 * so keeping related fields consistent is left to callers.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import java.util.ArrayList;

public class AccountNotifications {
    /**
     * Each Preference field gets its own new instance, so two options never share one object
     * unless a setter later passes the same reference to both.
     */
    Preference promotionOption = new Preference();
    Preference orderStatusOption = new Preference();
    Preference billNotifOption = new Preference();
    Preference repairNotifOption = new Preference();
    Preference billReadyOption = new Preference();
    boolean expandedBillReadyEmail = false;
    boolean autoPayBillExceedsEmail = false;
    /**
     * The amount is kept as text, not a number, so any parsing or formatting happens outside this
     * class.
     */
    String autoPayBillExceedsAmount = "";
    boolean paymentReminders = false;
    /**
     * Fields named with an is prefix keep that prefix here, but their setters drop it, as in
     * setInvalidEmailIndicator, while the getters reuse the field name as is.
     */
    boolean isInvalidEmailIndicator = false;
    boolean isInvalidSMSIndicator = false;
    String notificationEmailAddress = "";
    String notificationSMSNumber = "";
    boolean deleteNumber = false;
    /**
     * Starts as an empty list, not null, so callers can iterate or add before any setter runs.
     */
    ArrayList<String> paymentReminderDays = new ArrayList<>();
    String firstPaymentReminder = "";
    String secondPaymentReminder = "";
    String customerId = "";
    String partyId = "";
    Preference orderSubscription = new Preference();
    Preference repairSubscription = new Preference();
    Preference paymentReminderOption = new Preference();
    Preference paymentFailureOption = new Preference();
    Preference marketingOption = new Preference();
    String phoneContactId = "";
    String emailContactId = "";

    public String getAutoPayBillExceedsAmount() {
        return autoPayBillExceedsAmount;
    }

    public Preference getBillNotifOption() {
        return billNotifOption;
    }

    public Preference getBillReadyOption() {
        return billReadyOption;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmailContactId() {
        return emailContactId;
    }

    public String getFirstPaymentReminder() {
        return firstPaymentReminder;
    }

    public Preference getMarketingOption() {
        return marketingOption;
    }

    public String getNotificationEmailAddress() {
        return notificationEmailAddress;
    }

    public String getNotificationSMSNumber() {
        return notificationSMSNumber;
    }

    public Preference getOrderStatusOption() {
        return orderStatusOption;
    }

    public Preference getOrderSubscription() {
        return orderSubscription;
    }

    public String getPartyId() {
        return partyId;
    }

    public Preference getPaymentFailureOption() {
        return paymentFailureOption;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object's
     * reminder days directly.
     */
    public ArrayList<String> getPaymentReminderDays() {
        return paymentReminderDays;
    }

    public Preference getPaymentReminderOption() {
        return paymentReminderOption;
    }

    public String getPhoneContactId() {
        return phoneContactId;
    }

    public Preference getPromotionOption() {
        return promotionOption;
    }

    public Preference getRepairNotifOption() {
        return repairNotifOption;
    }

    public Preference getRepairSubscription() {
        return repairSubscription;
    }

    public String getSecondPaymentReminder() {
        return secondPaymentReminder;
    }

    public boolean isAutoPayBillExceedsEmail() {
        return autoPayBillExceedsEmail;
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

    public boolean isPaymentReminders() {
        return paymentReminders;
    }

    /**
     * The amount is stored unchecked, so an empty string, a null or any non-numeric text is kept
     * exactly as given.
     */
    public void setAutoPayBillExceedsAmount(final String autoPayBillExceedsAmount) {
        this.autoPayBillExceedsAmount = autoPayBillExceedsAmount;
    }

    public void setAutoPayBillExceedsEmail(final boolean autoPayBillExceedsEmail) {
        this.autoPayBillExceedsEmail = autoPayBillExceedsEmail;
    }

    /**
     * Replaces the whole Preference reference; a null argument makes later getBillNotifOption
     * calls return null instead of the default instance.
     */
    public void setBillNotifOption(final Preference billNotifOption) {
        this.billNotifOption = billNotifOption;
    }

    public void setBillReadyOption(final Preference billReadyOption) {
        this.billReadyOption = billReadyOption;
    }

    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    /**
     * Only flips the flag; it does not clear notificationSMSNumber, which keeps its value until
     * setNotificationSMSNumber is called.
     */
    public void setDeleteNumber(final boolean deleteNumber) {
        this.deleteNumber = deleteNumber;
    }

    public void setEmailContactId(final String emailContactId) {
        this.emailContactId = emailContactId;
    }

    public void setExpandedBillReadyEmail(final boolean expandedBillReadyEmail) {
        this.expandedBillReadyEmail = expandedBillReadyEmail;
    }

    public void setFirstPaymentReminder(final String firstPaymentReminder) {
        this.firstPaymentReminder = firstPaymentReminder;
    }

    public void setInvalidEmailIndicator(final boolean isInvalidEmailIndicator) {
        this.isInvalidEmailIndicator = isInvalidEmailIndicator;
    }

    public void setInvalidSMSIndicator(final boolean isInvalidSMSIndicator) {
        this.isInvalidSMSIndicator = isInvalidSMSIndicator;
    }

    public void setMarketingOption(final Preference marketingOption) {
        this.marketingOption = marketingOption;
    }

    public void setNotificationEmailAddress(final String notificationEmailAddress) {
        this.notificationEmailAddress = notificationEmailAddress;
    }

    public void setNotificationSMSNumber(final String notificationSMSNumber) {
        this.notificationSMSNumber = notificationSMSNumber;
    }

    public void setOrderStatusOption(final Preference orderStatusOption) {
        this.orderStatusOption = orderStatusOption;
    }

    public void setOrderSubscription(final Preference orderSubscription) {
        this.orderSubscription = orderSubscription;
    }

    public void setPartyId(final String partyId) {
        this.partyId = partyId;
    }

    public void setPaymentFailureOption(final Preference paymentFailureOption) {
        this.paymentFailureOption = paymentFailureOption;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here. A null argument removes the empty-list default.
     */
    public void setPaymentReminderDays(final ArrayList<String> paymentReminderDays) {
        this.paymentReminderDays = paymentReminderDays;
    }

    public void setPaymentReminderOption(final Preference paymentReminderOption) {
        this.paymentReminderOption = paymentReminderOption;
    }

    public void setPaymentReminders(final boolean paymentReminders) {
        this.paymentReminders = paymentReminders;
    }

    public void setPhoneContactId(final String phoneContactId) {
        this.phoneContactId = phoneContactId;
    }

    public void setPromotionOption(final Preference promotionOption) {
        this.promotionOption = promotionOption;
    }

    public void setRepairNotifOption(final Preference repairNotifOption) {
        this.repairNotifOption = repairNotifOption;
    }

    public void setRepairSubscription(final Preference repairSubscription) {
        this.repairSubscription = repairSubscription;
    }

    public void setSecondPaymentReminder(final String secondPaymentReminder) {
        this.secondPaymentReminder = secondPaymentReminder;
    }
}
