/*
 * Holds one contact preference as plain strings and turns it into a ContactPreferenceInfo request
 * object on demand; the accessors only read and write the fields.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.ContactPreferenceInfo;

public class PrePaidPreference {
    String action = "";
    String preferenceType = "";
    String preferenceValue = "";
    String contactPreferenceId = "";
    /**
     * Sent as the entered-by value unless a caller overrides it.
     */
    String preferenceEnteredBy = "CONSMOB";

    /**
     * Builds a fresh request object on each call, copying action, type, value and entered-by as
     * they are, even when empty.
     */
    public ContactPreferenceInfo convertDataForRequest(){
       ContactPreferenceInfo contactPreferenceInfo = new ContactPreferenceInfo();
        contactPreferenceInfo.setAction(action);
        contactPreferenceInfo.setPreferenceType(preferenceType);
        contactPreferenceInfo.setPreferenceValue(preferenceValue);
        // TextUtils.isEmpty is true for both null and empty. For example, an id of "" leaves
        // setContactPreferenceId uncalled, so the request's id is never set.
        if (!TextUtils.isEmpty(contactPreferenceId)){
            contactPreferenceInfo.setContactPreferenceId(contactPreferenceId);
        }
        contactPreferenceInfo.setPreferenceEnteredBy(preferenceEnteredBy);
        return contactPreferenceInfo;
    }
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
