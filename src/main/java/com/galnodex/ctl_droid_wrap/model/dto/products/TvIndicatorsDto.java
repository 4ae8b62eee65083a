/*
 * Holds TV indicator flags and two string-to-string maps read from JSON by Gson, which fills every
 * field by reflection whether or not the field has an accessor. Only the higher-than-owned map has
 * a getter and setter here.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TvIndicatorsDto {

    @SerializedName("isPrismAvailableIndicator")
    private boolean isPrismAvailableIndicator;

    @SerializedName("prismPremiumChannelIndicators")
    private HashMap<String, String> prismPremiumChannelIndicators;

    @SerializedName("isPrismOwnedIndicator")
    private boolean isPrismOwnedIndicator;

    @SerializedName("isDtvOwnedIndicator")
    private boolean isDtvOwnedIndicator;

    @SerializedName("isDishOwnedIndicator")
    private boolean isDishOwnedIndicator;

    /**
     * Null when absent; the getter returns this same map rather than a copy.
     */
    @SerializedName("cmgntPrismProductsHigherThanOwned")
    private HashMap<String, String> cmgntPrismProductsHigherThanOwned;

    public HashMap<String, String> getCmgntPrismProductsHigherThanOwned() {
        return cmgntPrismProductsHigherThanOwned;
    }

    public void setCmgntPrismProductsHigherThanOwned(HashMap<String, String> cmgntPrismProductsHigherThanOwned) {
        this.cmgntPrismProductsHigherThanOwned = cmgntPrismProductsHigherThanOwned;
    }
}
