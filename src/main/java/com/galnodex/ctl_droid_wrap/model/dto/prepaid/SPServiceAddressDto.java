/*
 * Gson reads the five address parts from the same keys SPBillingAddressDto uses and leaves null
 * for any key the JSON lacks. The getters return them unchanged.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

/**
 * A prepaid account address.
 */
public class SPServiceAddressDto {

    @SerializedName("streetAddress")
    private String streetAddress;

    @SerializedName("city")
    private String city;

    @SerializedName("stateProvince")
    private String stateProvince;

    /**
     * Kept as a string rather than a number, so a code such as "02134" keeps its leading zero.
     */
    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("country")
    private String country;

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }
}
