/*
 * Represents one item of the alternate number list that AccountInfoDto holds. Gson fills each
 * field from the key in its @SerializedName annotation, and absent keys leave the strings null and
 * the flag false.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

public class AlternateTnsItemDto {
    @SerializedName("altTnNumber")
    private String altTnNumber;
    @SerializedName("contactId")
    private String contactId;
    @SerializedName("partyId")
    private String partyId;
    /**
     * The expiration date stays the raw JSON string; no parsing or expiry check happens here.
     */
    @SerializedName("expirationDate")
    private String expirationDate;
    @SerializedName("type")
    private String type;
    /**
     * The JSON key keeps the is prefix, while the setter is named setNotificationVisited.
     */
    @SerializedName("isNotificationVisited")
    private boolean isNotificationVisited;


    public String getAltTnNumber() {
        return altTnNumber;
    }

    public String getContactId() {
        return contactId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getType() {
        return type;
    }

    public boolean isNotificationVisited() {
        return isNotificationVisited;
    }

    public void setAltTnNumber(String altTnNumber) {
        this.altTnNumber = altTnNumber;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setNotificationVisited(boolean notificationVisited) {
        isNotificationVisited = notificationVisited;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
