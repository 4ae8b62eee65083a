/*
 * Describes one contact medium inside NotificationPreferenceDto's list: its type, value, id and
 * who entered it, plus a nested list of ContactPreferenceInfoDto entries for that contact. Gson
 * reads and writes each field under its @SerializedName key, so renaming a Java field is harmless
 * while changing a key string breaks the mapping.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid.NotificationPreference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreferenceListDto {

    /**
     * This "action" belongs to the contact level; each nested ContactPreferenceInfoDto carries its
     * own "action" key, and the two are read independently.
     */
    @SerializedName("action")
    private String action;

    @SerializedName("contactEnteredBy")
    private String contactEnteredBy;

    @SerializedName("contactId")
    private String contactId;

    @SerializedName("contactMediumType")
    private String contactMediumType;

    @SerializedName("contactMediumValue")
    private String contactMediumValue;

    /**
     * Passed by reference in both directions, so a caller who changes the returned list changes
     * this object; it is null when the key is absent.
     */
    @SerializedName("contactPreferenceInfo")
    private ArrayList<ContactPreferenceInfoDto> contactPreferenceInfo;

    public String getAction() {
        return action;
    }

    public String getContactEnteredBy() {
        return contactEnteredBy;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactMediumType() {
        return contactMediumType;
    }

    public String getContactMediumValue() {
        return contactMediumValue;
    }

    public ArrayList<ContactPreferenceInfoDto> getContactPreferenceInfo() {
        return contactPreferenceInfo;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContactEnteredBy(String contactEnteredBy) {
        this.contactEnteredBy = contactEnteredBy;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactMediumType(String contactMediumType) {
        this.contactMediumType = contactMediumType;
    }

    public void setContactMediumValue(String contactMediumValue) {
        this.contactMediumValue = contactMediumValue;
    }

    public void setContactPreferenceInfo(ArrayList<ContactPreferenceInfoDto> contactPreferenceInfo) {
        this.contactPreferenceInfo = contactPreferenceInfo;
    }

}
