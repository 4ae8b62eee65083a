package com.galnodex.ctl_droid_wrap.model.dto.products;

import bc.c_2;

import java.util.HashMap;

public class InternetDto {

    @c_2("broadBandExhaustIndicator")
    private boolean broadBandExhaustIndicator;

    @c_2("hsiAvailableIndicator")
    private boolean hsiAvailableIndicator;

    @c_2("speedUpgradeAvailable")
    private boolean speedUpgradeAvailable;

    /**
     * The field keeps the JSON key's capitalisation, which is why the accessors are getCTLEase and
     * setCTLEase.
     */
    @c_2("CTLEase")
    private String CTLEase;

    @c_2("maxSpeedHSIAvailable")
    private String maxSpeedHSIAvailable;

    @c_2("maxSpeedHSITechTypeAvailable")
    private String maxSpeedHSITechTypeAvailable;

    @c_2("ownedSpeedTechtype")
    private String ownedSpeedTechtype;

    @c_2("downloadSpeed")
    private String downloadSpeed;

    @c_2("maxSpeedIPTVAvailable")
    private String maxSpeedIPTVAvailable;

    /**
     * Key/value pairs are both kept as strings with no parsing. Null when the key is absent from
     * the payload.
     */
    @c_2("cmgntInternetProductsHigherThanOwned")
    private HashMap<String, String> cmgntInternetProductsHigherThanOwned;

    /**
     * The initializer covers the case where a payload has no "isOwned" key, provided the
     * deserializer keeps the field initializers. Other booleans here default to false by language
     * rule anyway.
     */
    @c_2("isOwned")
    private boolean isOwned = false;

    public String getCTLEase() {
        return CTLEase;
    }

    /**
     * Returns the stored map itself, so a caller that changes it changes this object's state.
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
