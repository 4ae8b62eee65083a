package com.galnodex.ctl_droid_wrap.model.dto.products;

import bc.c_2;

import java.util.HashMap;

/**
 * TV flags for the services response. Only the upgrade map has accessors. The five other fields
 * are set only by deserialization and are not readable through this class.
 */
public class TvIndicatorsDto {

    @c_2("isPrismAvailableIndicator")
    private boolean isPrismAvailableIndicator;

    @c_2("prismPremiumChannelIndicators")
    private HashMap<String, String> prismPremiumChannelIndicators;

    @c_2("isPrismOwnedIndicator")
    private boolean isPrismOwnedIndicator;

    @c_2("isDtvOwnedIndicator")
    private boolean isDtvOwnedIndicator;

    @c_2("isDishOwnedIndicator")
    private boolean isDishOwnedIndicator;

    @c_2("cmgntPrismProductsHigherThanOwned")
    private HashMap<String, String> cmgntPrismProductsHigherThanOwned;

    /**
     * Returns the stored map itself, not a copy, or null if the key was absent.
     */
    public HashMap<String, String> getCmgntPrismProductsHigherThanOwned() {
        return cmgntPrismProductsHigherThanOwned;
    }

    public void setCmgntPrismProductsHigherThanOwned(HashMap<String, String> cmgntPrismProductsHigherThanOwned) {
        this.cmgntPrismProductsHigherThanOwned = cmgntPrismProductsHigherThanOwned;
    }
}
