/*
 * Holds one contact preference entry, the innermost level of the notification preference JSON:
 * Gson fills each String field from the key named in its @SerializedName, and PreferenceListDto
 * keeps a list of these under "contactPreferenceInfo".
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid.NotificationPreference;

import com.google.gson.annotations.SerializedName;

public class ContactPreferenceInfoDto {

    /**
     * Every field is a plain String with no check or default, so any key missing from the JSON
     * leaves its field null, and callers must test for null before comparing values.
     */
    @SerializedName("action")
    private String action;

    @SerializedName("contactPreferenceId")
    private String contactPreferenceId;

    @SerializedName("preferenceEnteredBy")
    private String preferenceEnteredBy;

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
