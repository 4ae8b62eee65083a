/*
 * Holds one internet product's state: its name and ownership, speeds and technology types stored
 * as strings, availability and vacation flags, speed strings prepared for the UI, and a broadband
 * facts label. Every member is a plain field with a setter and a getter, with no parsing,
 * validation or cross-field logic, so speeds stay in whatever string form the caller supplies.
 * Strings start empty and booleans start false.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class InternetProduct {
    /**
     * Package-private fields like this one can be written directly by classes in this package,
     * bypassing the setters; the private fields change only through their setters.
     */
    String name = "";
    /**
     * Has no initializer, but as a boolean field it starts false like the others.
     */
    boolean isOwned;
    String downloadSpeed = "";
    String ownedSpeedTechtype = "";
    boolean broadBandExhaustIndicator = false;
    String maxSpeedHSIAvailable = "";
    String maxSpeedHSITechTypeAvailable = "";
    String maxSpeedIPTVAvailable = "";
    private boolean canRemoveVacation;
    private boolean canAddVacation;
    private boolean speedUpgradeAvailable;
    /**
     * Named in capitals, so its accessors are getCTLEase and setCTLEase rather than a camel-case
     * form.
     */
    String CTLEase = "";
    boolean hsiAvailableIndicator = false;
    /**
     * The UI strings are kept apart from downloadSpeed and maxSpeedHSIAvailable; nothing here
     * derives one from another, so each has to be set on its own.
     */
    private String qualifySpeedForUi = "";
    private String downloadSpeedForUi = "";
    private boolean hsiMaxOwned = false;
    /**
     * The broadband facts label of this product, as HTML; empty until a service call fills it.
     */
    private String broadbandFactsLabel = "";

    public String getBroadbandFactsLabel() {
        return broadbandFactsLabel;
    }

    public void setBroadbandFactsLabel(String broadbandFactsLabel) {
        this.broadbandFactsLabel = broadbandFactsLabel;
    }

    public boolean isOwned() {
        return isOwned;
    }

    public String getQualifySpeedForUi() {
        return qualifySpeedForUi;
    }

    public boolean isHsiMaxOwned() {
        return hsiMaxOwned;
    }

    public String getDownloadSpeedForUi() {
        return downloadSpeedForUi;
    }

    public boolean isSpeedUpgradeAvailable() {
        return speedUpgradeAvailable;
    }

    /**
     * Boolean getters keep the whole field name after the is prefix, which gives isCanAddVacation
     * and isCanRemoveVacation.
     */
    public boolean isCanAddVacation() {
        return canAddVacation;
    }

    public boolean isCanRemoveVacation() {
        return canRemoveVacation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwned(boolean owned) {
        isOwned = owned;
    }

    /**
     * Setters store the value as given, including null, and the matching getter then returns it
     * unchanged.
     */
    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setOwnedSpeedTechtype(String ownedSpeedTechtype) {
        this.ownedSpeedTechtype = ownedSpeedTechtype;
    }

    public void setBroadBandExhaustIndicator(boolean broadBandExhaustIndicator) {
        this.broadBandExhaustIndicator = broadBandExhaustIndicator;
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

    public void setCanRemoveVacation(boolean canRemoveVacation) {
        this.canRemoveVacation = canRemoveVacation;
    }

    public void setCanAddVacation(boolean canAddVacation) {
        this.canAddVacation = canAddVacation;
    }

    public void setSpeedUpgradeAvailable(boolean speedUpgradeAvailable) {
        this.speedUpgradeAvailable = speedUpgradeAvailable;
    }

    public void setQualifySpeedForUi(String qualifySpeedForUi) {
        this.qualifySpeedForUi = qualifySpeedForUi;
    }

    public void setDownloadSpeedForUi(String downloadSpeedForUi) {
        this.downloadSpeedForUi = downloadSpeedForUi;
    }

    public void setHsiMaxOwned(boolean hsiMaxOwned) {
        this.hsiMaxOwned = hsiMaxOwned;
    }

    public String getName() {
        return name;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public boolean isBroadBandExhaustIndicator() {
        return broadBandExhaustIndicator;
    }

    public String getCTLEase() {
        return CTLEase;
    }

    public void setCTLEase(String CTLEase) {
        this.CTLEase = CTLEase;
    }

    public boolean isHsiAvailableIndicator() {
        return hsiAvailableIndicator;
    }

    public void setHsiAvailableIndicator(boolean hsiAvailableIndicator) {
        this.hsiAvailableIndicator = hsiAvailableIndicator;
    }

    public String getOwnedSpeedTechtype() {
        return ownedSpeedTechtype;
    }

    public String getMaxSpeedHSITechTypeAvailable() {
        return maxSpeedHSITechTypeAvailable;
    }

    public String getMaxSpeedHSIAvailable() {
        return maxSpeedHSIAvailable;
    }

    public String getMaxSpeedIPTVAvailable() {
        return maxSpeedIPTVAvailable;
    }
}
