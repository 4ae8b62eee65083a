/*
 * Gson-bound holder for the single RadioFrequency key that labels each ResultCollection in a Wi-Fi
 * operation response; SSIDDetailsDto reads the same key.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import com.google.gson.annotations.SerializedName;

public class CollectionName {
    @SerializedName("RadioFrequency")
    private String radioFrequency;


    public String getRadioFrequency() {
        return radioFrequency;
    }

    public void setRadioFrequency(String radioFrequency) {
        this.radioFrequency = radioFrequency;
    }
}
