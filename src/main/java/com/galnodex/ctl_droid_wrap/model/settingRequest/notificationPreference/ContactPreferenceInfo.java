/*
 * Leaf of the prepaid notification tree: one preference entry with its own action, id, type, value
 * and the party that entered it. All five are strings, set by setters and written by Gson under
 * the annotated keys, and each stays null until set.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

public class ContactPreferenceInfo {

    @SerializedName("action")
    private String action;

    @SerializedName("contactPreferenceId")
    private String contactPreferenceId;

    @SerializedName("preferenceEnteredBy")
    private String preferenceEnteredBy;

    /**
     * Type and value are both plain strings, so a caller must encode any on/off or numeric
     * preference as text. No field here keeps the type and value consistent with each other or
     * with the action.
     */
    @SerializedName("preferenceType")
    private String preferenceType;
    @SerializedName("preferenceValue")
    private String preferenceValue;

    public String getAction() {
        return action;
    }

    public String getContactPreferenceId() {
        return contactPreferenceId;
    }

    public String getPreferenceEnteredBy() {
        return preferenceEnteredBy;
    }

    public String getPreferenceType() {
        return preferenceType;
    }

    public String getPreferenceValue() {
        return preferenceValue;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContactPreferenceId(String contactPreferenceId) {
        this.contactPreferenceId = contactPreferenceId;
    }

    public void setPreferenceEnteredBy(String preferenceEnteredBy) {
        this.preferenceEnteredBy = preferenceEnteredBy;
    }

    public void setPreferenceType(String preferenceType) {
        this.preferenceType = preferenceType;
    }

    public void setPreferenceValue(String preferenceValue) {
        this.preferenceValue = preferenceValue;
    }
}
