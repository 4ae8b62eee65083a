/*
 * Groups the contact media of one party under its id, sitting between CustomerData and
 * ContactMediumProfileInfo in the prepaid notification tree.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartyInfo {
    /**
     * This field is package-private while partyID is private, but Gson serializes both the same
     * way. The list is null until it is set.
     */
    @SerializedName("contactMediumProfileInfo")
    ArrayList<ContactMediumProfileInfo> contactMediumProfileInfo;
    @SerializedName("partyID")
    private String partyID;

    public ArrayList<ContactMediumProfileInfo> getContactMediumProfileInfo() {
        return contactMediumProfileInfo;
    }

    public String getPartyID() {
        return partyID;
    }

    public void setContactMediumProfileInfo(ArrayList<ContactMediumProfileInfo> contactMediumProfileInfo) {
        this.contactMediumProfileInfo = contactMediumProfileInfo;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }
}
