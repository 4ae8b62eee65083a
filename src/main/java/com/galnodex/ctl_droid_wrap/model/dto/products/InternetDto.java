/*
 * Holds the internet section of a services response as Gson reads it from JSON. Each field is
 * bound to its JSON key by @SerializedName, so renaming a Java field keeps the mapping, but
 * changing an annotation string breaks it. Gson writes the fields directly by reflection, so the
 * setters are only for code that builds or changes an instance afterwards. Speeds, tech types and
 * the CTLEase value stay raw strings and are never parsed here.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InternetDto {

    /**
     * A missing key leaves each primitive boolean false, so a false value cannot be told apart
     * from an absent key.
     */
    @SerializedName("broadBandExhaustIndicator")
    private boolean broadBandExhaustIndicator;

    @SerializedName("hsiAvailableIndicator")
    private boolean hsiAvailableIndicator;

    @SerializedName("speedUpgradeAvailable")
    private boolean speedUpgradeAvailable;

    @SerializedName("CTLEase")
    private String CTLEase;

    @SerializedName("maxSpeedHSIAvailable")
    private String maxSpeedHSIAvailable;

    @SerializedName("maxSpeedHSITechTypeAvailable")
    private String maxSpeedHSITechTypeAvailable;

    @SerializedName("ownedSpeedTechtype")
    private String ownedSpeedTechtype;

    /**
     * Kept as text, so any speed comparison or arithmetic must parse it first; a missing key
     * leaves null.
     */
    @SerializedName("downloadSpeed")
    private String downloadSpeed;

    @SerializedName("maxSpeedIPTVAvailable")
    private String maxSpeedIPTVAvailable;

    /**
     * Gson builds this as a HashMap of string keys to string values. It is null when the key is
     * missing or JSON null, and empty when the JSON object is empty.
     */
    @SerializedName("cmgntInternetProductsHigherThanOwned")
    private HashMap<String, String> cmgntInternetProductsHigherThanOwned;

    /**
     * The initializer runs in the implicit no-argument constructor, which Gson uses, so an absent
     * key leaves false. The JSON key isOwned pairs with isOwned() and setOwned(), not with
     * getIsOwned.
     */
    @SerializedName("isOwned")
    private boolean isOwned = false;

    /** The product's broadband facts label, as HTML. */
    @SerializedName("broadbandFactsLabel")
    private String broadbandFactsLabel;

    public String getBroadbandFactsLabel() {
        return broadbandFactsLabel;
    }

    public String getCTLEase() {
        return CTLEase;
    }

    /**
     * Returns the stored map itself, so changes a caller makes also show up in this object.
     */
    public HashMap<String, String> getCmgntInternetProductsHigherThanOwned() {
        return cmgntInternetProductsHigherThanOwned;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getMaxSpeedHSIAvailable() {
        return maxSpeedHSIAvailable;
    }

    public String getMaxSpeedHSITechTypeAvailable() {
        return maxSpeedHSITechTypeAvailable;
    }

    public String getMaxSpeedIPTVAvailable() {
        return maxSpeedIPTVAvailable;
    }

    public String getOwnedSpeedTechtype() {
        return ownedSpeedTechtype;
    }

    public boolean isBroadBandExhaustIndicator() {
        return broadBandExhaustIndicator;
    }

    public boolean isHsiAvailableIndicator() {
        return hsiAvailableIndicator;
    }

    public boolean isOwned() {
        return isOwned;
    }

    public boolean isSpeedUpgradeAvailable() {
        return speedUpgradeAvailable;
    }

    public void setBroadBandExhaustIndicator(boolean broadBandExhaustIndicator) {
        this.broadBandExhaustIndicator = broadBandExhaustIndicator;
    }

    public void setCTLEase(String CTLEase) {
        this.CTLEase = CTLEase;
    }

    public void setCmgntInternetProductsHigherThanOwned(HashMap<String, String> cmgntInternetProductsHigherThanOwned) {
        this.cmgntInternetProductsHigherThanOwned = cmgntInternetProductsHigherThanOwned;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setHsiAvailableIndicator(boolean hsiAvailableIndicator) {
        this.hsiAvailableIndicator = hsiAvailableIndicator;
    }

    public void setMaxSpeedHSIAvailable(String maxSpeedHSIAvailable) {
        this.maxSpeedHSIAvailable = maxSpeedHSIAvailable;
    }

    public void setMaxSpeedHSITechTypeAvailable(String maxSpeedHSITechTypeAvailable) {
        this.maxSpeedHSITechTypeAvailable = maxSpeedHSITechTypeAvailable;
    }

    public void setMaxSpeedIPTVAvailable(String maxSpeedIPTVAvailable) {
        this.maxSpeedIPTVAvailable = maxSpeedIPTVAvailable;
    }

    /**
     * Drops the "is" prefix of the field name to follow the bean pattern that pairs with
     * isOwned().
     */
    public void setOwned(boolean owned) {
        isOwned = owned;
    }

    public void setOwnedSpeedTechtype(String ownedSpeedTechtype) {
        this.ownedSpeedTechtype = ownedSpeedTechtype;
    }

    public void setSpeedUpgradeAvailable(boolean speedUpgradeAvailable) {
        this.speedUpgradeAvailable = speedUpgradeAvailable;
    }
}
