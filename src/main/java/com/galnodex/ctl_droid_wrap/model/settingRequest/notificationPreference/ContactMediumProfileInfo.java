/*
 * Describes one contact medium by type and value, with an action and a contact id, and nests the
 * preference entries for that medium. PartyInfo holds lists of these, giving the tree
 * CustomerData, then PartyInfo, then ContactMediumProfileInfo, then ContactPreferenceInfo. That
 * tree is sent in UpdatePrepaidNotificationRequest.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactMediumProfileInfo {

    @SerializedName("action")
    private String action;

    @SerializedName("contactId")
    private String contactId;

    @SerializedName("contactMediumType")
    private String contactMediumType;

    @SerializedName("contactMediumValue")
    private String contactMediumValue;

    /**
     * Null until setContactPreferenceInfo is called. The setter stores the caller's list reference
     * as is, so entries the caller adds or removes afterwards still appear in the serialized body.
     */
    @SerializedName("contactPreferenceInfo")
    private ArrayList<ContactPreferenceInfo> contactPreferenceInfo;

    public String getAction() {
        return action;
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

    public ArrayList<ContactPreferenceInfo> getContactPreferenceInfo() {
        return contactPreferenceInfo;
    }

    /**
     * Action is free text here, and nothing in this class checks its value before serialization.
     */
    public void setAction(String action) {
        this.action = action;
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

    public void setContactPreferenceInfo(ArrayList<ContactPreferenceInfo> contactPreferenceInfo) {
        this.contactPreferenceInfo = contactPreferenceInfo;
    }
}
