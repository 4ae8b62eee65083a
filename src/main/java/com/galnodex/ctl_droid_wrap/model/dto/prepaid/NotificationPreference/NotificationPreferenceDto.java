/*
 * Top level of the notification preference payload: a customer id, a party id and a list of
 * PreferenceListDto entries, each of which nests ContactPreferenceInfoDto items, with Gson mapping
 * the whole tree by the @SerializedName keys.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid.NotificationPreference;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationPreferenceDto {

    @SerializedName("customerID")
    private String customerID;

    @SerializedName("partyID")
    private String partyID;

    /**
     * Stays null, not empty, when "preferenceList" is missing, and the getter hands back this same
     * list.
     */
    @SerializedName("preferenceList")
    private ArrayList<PreferenceListDto> preferenceList;

    public String getCustomerID() {
        return customerID;
    }

    public String getPartyID() {
        return partyID;
    }

    public ArrayList<PreferenceListDto> getPreferenceList() {
        return preferenceList;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setPreferenceList(ArrayList<PreferenceListDto> preferenceList) {
        this.preferenceList = preferenceList;
    }



}
