/*
 * Carries a technician name, latitude and longitude, and three address strings from a JSON
 * response. Gson maps all of them as strings, and the class has no logic of its own.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class TechLocationResponse extends CommonNetworkApiAttributes {
    @SerializedName("customerAddress")
    private String customerAddress;

    /**
     * Coordinates stay strings, so callers must parse them; for example,
     * Double.parseDouble("39.74") gives 39.74, while a null or non-numeric value makes that call
     * throw.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * primaryAddress1 and primaryAddress2 are separate keys; the class does not join them with
     * each other or with customerAddress.
     */
    @SerializedName("primaryAddress1")
    private String primaryAddress1;

    @SerializedName("primaryAddress2")
    private String primaryAddress2;

    /**
     * A missing key leaves this field null, as with every field here.
     */
    @SerializedName("technicianName")
    private String technicianName;

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPrimaryAddress1() {
        return primaryAddress1;
    }

    public String getPrimaryAddress2() {
        return primaryAddress2;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPrimaryAddress1(String primaryAddress1) {
        this.primaryAddress1 = primaryAddress1;
    }

    public void setPrimaryAddress2(String primaryAddress2) {
        this.primaryAddress2 = primaryAddress2;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }
}
