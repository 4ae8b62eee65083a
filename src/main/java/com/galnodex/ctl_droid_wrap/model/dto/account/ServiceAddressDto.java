/*
 * Gson reads each field from its @SerializedName key, and any key missing from the JSON leaves
 * that field null. The getters return the strings unchanged, with no trimming or formatting.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

/**
 * A post-paid service address.
 */
public class ServiceAddressDto {

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    /**
     * Held apart from addressLine1 and addressLine2, and nothing here combines it with them.
     */
    @SerializedName("primaryLine")
    private String primaryLine;

    @SerializedName("zip")
    private String zip;

    @SerializedName("stateCode")
    private String stateCode;

    @SerializedName("city")
    private String city;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getPrimaryLine() {
        return primaryLine;
    }

    public String getZip() {
        return zip;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getCity() {
        return city;
    }
}
