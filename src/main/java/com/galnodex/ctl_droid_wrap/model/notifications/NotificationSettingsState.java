/*
 * Holds the notification settings screen's state as an observable bean that a binding rebinds from
 * on every notifyChange. Only the saved values and flags notify: e-mail, phone, the phone deleted
 * and added flags, save enabled and read-only. The typed e-mail, confirm e-mail, phone text,
 * action and preference list change silently, so the screen reflects them only at the next
 * notifying change.
 */
package com.galnodex.ctl_droid_wrap.model.notifications;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * The prepaid notification settings form: the saved e-mail and mobile number ("Not Available"
 * without one), what is typed, the saved topic choices, the last tapped action and which controls
 * are on.
 */
public class NotificationSettingsState extends BaseObservable {
    public static final String NOT_AVAILABLE = "Not Available";
    /**
     * The saved e-mail and mobile start as NOT_AVAILABLE, the typed e-mail fields as empty, and
     * the saved and typed phone as null.
     */
    private String action = "";
    private String email = NOT_AVAILABLE;
    private String phone = NOT_AVAILABLE;
    private String enteredEmail = "";
    private String confirmEmail = "";
    private String savedPhone;
    private String enteredPhone;
    private boolean phoneDeleted;
    private boolean phoneAdded;
    private boolean saveEnabled;
    private boolean readOnly = true;
    private List<NotificationPreference> preferences = new ArrayList<>();

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        // Null or empty input is stored as NOT_AVAILABLE, so getEmail never returns null or empty;
        // setPhone does the same.
        this.email = email == null || email.isEmpty() ? NOT_AVAILABLE : email;
        notifyChange();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null || phone.isEmpty() ? NOT_AVAILABLE : phone;
        notifyChange();
    }

    public String getEnteredEmail() {
        return enteredEmail;
    }

    public void setEnteredEmail(String enteredEmail) {
        this.enteredEmail = enteredEmail;
    }

    public String getConfirmEmail() {
        return confirmEmail;
    }

    public void setConfirmEmail(String confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    public String getSavedPhone() {
        return savedPhone;
    }

    public void setSavedPhone(String savedPhone) {
        this.savedPhone = savedPhone;
    }

    public String getEnteredPhone() {
        return enteredPhone;
    }

    public void setEnteredPhone(String enteredPhone) {
        this.enteredPhone = enteredPhone;
    }

    /** A mobile number of ten digits (any punctuation aside). */
    public boolean isPhoneValid() {
        // Every non-digit is removed before counting, so 123-456-7890 passes with 10 digits, a
        // number with a leading 1 fails with 11, and null counts as empty.
        String digits = enteredPhone == null ? "" : enteredPhone.replaceAll("[^0-9]", "");
        return digits.length() == 10;
    }

    public boolean isPhoneDeleted() {
        return phoneDeleted;
    }

    public void setPhoneDeleted(boolean phoneDeleted) {
        this.phoneDeleted = phoneDeleted;
        notifyChange();
    }

    public boolean isPhoneAdded() {
        return phoneAdded;
    }

    public void setPhoneAdded(boolean phoneAdded) {
        this.phoneAdded = phoneAdded;
        notifyChange();
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
        notifyChange();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        // readOnly starts true, so a new state is not editing until this is set false.
        notifyChange();
    }

    /** The e-mail or mobile number is being edited. */
    public boolean isEditing() {
        return !readOnly;
    }

    /** The topic choices as saved (the list being edited is compared with them). */
    public List<NotificationPreference> getPreferences() {
        // Returns the stored list itself, and setPreferences keeps the given list without copying,
        // so changes through either reference are shared.
        return preferences;
    }

    public void setPreferences(List<NotificationPreference> preferences) {
        this.preferences = preferences;
    }
}
