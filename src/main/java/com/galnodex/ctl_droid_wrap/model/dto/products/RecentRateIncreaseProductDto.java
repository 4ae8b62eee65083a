/*
 * Describes one product's rate change as eight JSON string fields mapped by Gson. Rates, the
 * effective date and the change amount all stay text. Nothing here parses them or ties rateChange
 * to the difference between currentTierRate and nextTierRate, and each setter changes its own
 * field independently.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products;

import com.google.gson.annotations.SerializedName;

public class RecentRateIncreaseProductDto {

    @SerializedName("recentPast")
    private String recentPast;

    @SerializedName("productType")
    private String productType;

    @SerializedName("lineId")
    private String lineId;

    @SerializedName("productId")
    private String productId;

    /**
     * Kept exactly as sent, so currency symbols or decimal formats pass through unchanged; a
     * caller must parse it before comparing it with currentTierRate.
     */
    @SerializedName("nextTierRate")
    private String nextTierRate;

    /**
     * A date string that is never parsed, so its format is whatever the JSON holds; it is null
     * when absent.
     */
    @SerializedName("nextTierEffectiveDate")
    private String nextTierEffectiveDate;

    @SerializedName("currentTierRate")
    private String currentTierRate;

    @SerializedName("rateChange")
    private String rateChange;

    public String getCurrentTierRate() {
        return currentTierRate;
    }

    public String getLineId() {
        return lineId;
    }

    public String getNextTierEffectiveDate() {
        return nextTierEffectiveDate;
    }

    public String getNextTierRate() {
        return nextTierRate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getRateChange() {
        return rateChange;
    }

    public String getRecentPast() {
        return recentPast;
    }

    public void setCurrentTierRate(String currentTierRate) {
        this.currentTierRate = currentTierRate;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setNextTierEffectiveDate(String nextTierEffectiveDate) {
        this.nextTierEffectiveDate = nextTierEffectiveDate;
    }

    public void setNextTierRate(String nextTierRate) {
        this.nextTierRate = nextTierRate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRateChange(String rateChange) {
        this.rateChange = rateChange;
    }

    public void setRecentPast(String recentPast) {
        this.recentPast = recentPast;
    }
}
