package com.galnodex.ctl_droid_wrap.model;

/**
 * The form behind the older account-settings screens (name, e-mail, user name, security Q&A and
 * billing address): what the user entered, handed to the activity with each tap.
 */
public class AddressEvent {
    /**
     * The text fields start empty; address stays null until set.
     */
    private String name = "";
    private String buttonName = "";
    private String enteredEmail = "";
    private String originalEmail = "";
    private String newEmail = "";
    private String userName = "";
    private String newUserName = "";
    private Address address;
    private String addressMode = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getEnteredEmail() {
        return enteredEmail;
    }

    /** The e-mail shown when the screen opens; it is also the new e-mail until the user edits it. */
    public void setEnteredEmail(String enteredEmail) {
        // This also overwrites newEmail. Call it before any edit goes through setNewEmail, or the
        // typed value is lost.
        this.enteredEmail = enteredEmail;
        this.newEmail = enteredEmail;
    }

    public String getOriginalEmail() {
        return originalEmail;
    }

    public void setOriginalEmail(String originalEmail) {
        this.originalEmail = originalEmail;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    /** A user name is 4 to 50 letters, digits, dots, dashes, underscores or an @, and differs from the current one. */
    public boolean isUserNameValid() {
        // Names are compared trimmed and ignoring case, and a null userName counts as empty.
        // Example: current "jdoe" rejects " JDoe " and accepts "jdoe_2". Three characters, or a
        // space inside the name, also fail.
        return newUserName != null && newUserName.trim().matches("[A-Za-z0-9._@-]{4,50}")
                && !newUserName.trim().equalsIgnoreCase(userName == null ? "" : userName.trim());
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getAddressMode() {
        return addressMode;
    }

    public void setAddressMode(String addressMode) {
        this.addressMode = addressMode;
    }

    /** Whether the account is enrolled in AutoPay (the AutoPay screen's title and texts). */
    private boolean autoPayEnrolled;

    public boolean isAutoPayEnrolled() {
        return autoPayEnrolled;
    }

    public void setAutoPayEnrolled(boolean autoPayEnrolled) {
        this.autoPayEnrolled = autoPayEnrolled;
    }

    /** The user name the account has now (the same as setUserName), which a new one must differ from. */
    public void setCurrentUserName(String currentUserName) {
        // Writes the same field as setUserName.
        setUserName(currentUserName);
    }

    /** The e-mail typed on the prepaid e-mail screen (the same as getNewEmail). */
    public String getEmail() {
        return newEmail;
    }

    /** The account's e-mail, shown when the screen opens (the same as setEnteredEmail). */
    public void setEmail(String email) {
        setEnteredEmail(email);
    }

    // ---- the notification preferences form (NotificationsActivity) ----
    private Action action;
    /**
     * Every flag here is false and every text null until the screen sets it.
     */
    private boolean saveButtonEnabled;
    private boolean loading;
    private boolean paymentReminders;
    private String firstReminderDay;
    private String secondReminderDay;
    private boolean autoPayBillExceeds;
    private String autoPayAmount;
    private String savedAutoPayAmount;
    private String autoPayDetails;
    /**
     * The visibility ints start at 0, which is VISIBLE, so each section shows until a screen hides
     * it.
     */
    private int paymentRemindersVisibility;
    private int autoPayVisibility;
    private int addReminderVisibility;
    private String notificationEmail;
    private String notificationPhone;
    private String emailText;
    private String newEmailText;
    private boolean emailReset;
    private String phoneText;
    private boolean hasPhone;
    private boolean phoneVerified;
    private boolean deleteNumber;

    /** What the form was last asked to do. */
    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public boolean isSaveButtonEnabled() {
        return saveButtonEnabled;
    }

    public void setSaveButtonEnabled(boolean saveButtonEnabled) {
        this.saveButtonEnabled = saveButtonEnabled;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isPaymentReminders() {
        return paymentReminders;
    }

    public void setPaymentReminders(boolean paymentReminders) {
        this.paymentReminders = paymentReminders;
    }

    public String getFirstReminderDay() {
        return firstReminderDay;
    }

    public void setFirstReminderDay(String firstReminderDay) {
        this.firstReminderDay = firstReminderDay;
    }

    public String getSecondReminderDay() {
        return secondReminderDay;
    }

    public void setSecondReminderDay(String secondReminderDay) {
        this.secondReminderDay = secondReminderDay;
    }

    public boolean isAutoPayBillExceeds() {
        return autoPayBillExceeds;
    }

    public void setAutoPayBillExceeds(boolean autoPayBillExceeds) {
        this.autoPayBillExceeds = autoPayBillExceeds;
    }

    public String getAutoPayAmount() {
        return autoPayAmount;
    }

    public void setAutoPayAmount(String autoPayAmount) {
        this.autoPayAmount = autoPayAmount;
    }

    public String getSavedAutoPayAmount() {
        return savedAutoPayAmount;
    }

    public void setSavedAutoPayAmount(String savedAutoPayAmount) {
        this.savedAutoPayAmount = savedAutoPayAmount;
    }

    public String getAutoPayDetails() {
        return autoPayDetails;
    }

    public void setAutoPayDetails(String autoPayDetails) {
        this.autoPayDetails = autoPayDetails;
    }

    /** View visibility of the payment reminders (VISIBLE 0, GONE 8). */
    public int getPaymentRemindersVisibility() {
        return paymentRemindersVisibility;
    }

    public void setPaymentRemindersVisibility(int paymentRemindersVisibility) {
        this.paymentRemindersVisibility = paymentRemindersVisibility;
    }

    public int getAutoPayVisibility() {
        return autoPayVisibility;
    }

    public void setAutoPayVisibility(int autoPayVisibility) {
        this.autoPayVisibility = autoPayVisibility;
    }

    public int getAddReminderVisibility() {
        return addReminderVisibility;
    }

    public void setAddReminderVisibility(int addReminderVisibility) {
        this.addReminderVisibility = addReminderVisibility;
    }

    /** The saved notification e-mail ("Not Available" when none). */
    public String getNotificationEmail() {
        return notificationEmail;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    /** The saved notification number ("Not Available" when none). */
    public String getNotificationPhone() {
        return notificationPhone;
    }

    public void setNotificationPhone(String notificationPhone) {
        this.notificationPhone = notificationPhone;
    }

    /** The e-mail as typed. */
    public String getEmailText() {
        return emailText;
    }

    public void setEmailText(String emailText) {
        this.emailText = emailText;
    }

    public String getNewEmailText() {
        return newEmailText;
    }

    public void setNewEmailText(String newEmailText) {
        this.newEmailText = newEmailText;
    }

    /** The typed e-mail was put back to the saved one. */
    public boolean isEmailReset() {
        return emailReset;
    }

    public void setEmailReset(boolean emailReset) {
        this.emailReset = emailReset;
    }

    /** The number as typed. */
    public String getPhoneText() {
        return phoneText;
    }

    public void setPhoneText(String phoneText) {
        this.phoneText = phoneText;
    }

    public boolean hasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isDeleteNumber() {
        return deleteNumber;
    }

    public void setDeleteNumber(boolean deleteNumber) {
        this.deleteNumber = deleteNumber;
    }

    /** What the notification form was asked to do. */
    public enum Action {
        /**
         * getAction returns null until one of these is set.
         */
        SAVE_CHANGES,
        BACK,
        EDIT_EMAIL,
        EDIT_PHONE
    }

    /** A plausible e-mail address (something@domain.tld). */
    public boolean isValidEmail(String email) {
        // Null gives false; surrounding spaces are trimmed before matching.
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** A ten-digit phone number, punctuation aside. */
    public boolean isValidPhone(String phone) {
        // Only digits are counted. Example: "(303) 555-0100" has ten and passes; "+1 303 555 0100"
        // has eleven and fails. Null gives false.
        return phone != null && phone.replaceAll("[^0-9]", "").length() == 10;
    }

    /** The e-mail field still shows the saved address (it was reset and not typed over). */
    public boolean useSavedEmail() {
        // Only reads the emailReset flag, so it is only as current as the last setEmailReset.
        return emailReset;
    }

    /** The number field still shows the saved number. */
    public boolean useSavedPhone() {
        // Only reads phoneVerified; nothing here compares phoneText with the saved number.
        return phoneVerified;
    }

    /** Something was changed that Save would send. */
    public boolean hasUnsavedChanges() {
        // The same flag as isSaveButtonEnabled, true only after the screen turns Save on.
        return saveButtonEnabled;
    }
}
