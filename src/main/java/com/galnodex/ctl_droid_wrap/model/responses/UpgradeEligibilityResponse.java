/*
 * Flags and descriptors from an eligibility response: six booleans and four strings, each mapped
 * by Gson from its @SerializedName key, on top of CommonNetworkApiAttributes. The class only
 * stores values; any decision built on them happens in callers.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * response model for upgrade eligibility api
 */

public class UpgradeEligibilityResponse extends CommonNetworkApiAttributes {

    /**
     * Primitive booleans cannot be null, so an absent key or a JSON null leaves false, and callers
     * cannot tell a missing value from an explicit false.
     */
    @SerializedName("canAddVacation")
    private boolean canAddVacation;
    @SerializedName("canRemoveVacation")
    private boolean canRemoveVacation;
    @SerializedName("connectedVoiceOrderingEligibility")
    private boolean connectedVoiceOrderingEligibility;
    @SerializedName("hasConnectedVoice")
    private boolean hasConnectedVoice;
    @SerializedName("hsiMaxOwned")
    private boolean hsiMaxOwned;
    /**
     * String fields, by contrast, stay null when absent, so check them before comparing or
     * parsing.
     */
    @SerializedName("maxSpeedHSIAvailable")
    private String maxSpeedHSIAvailable;
    @SerializedName("modemAccountType")
    private String modemAccountType;
    /**
     * modemClass and modemAccountType are kept as raw text; nothing here restricts them to known
     * values.
     */
    @SerializedName("modemClass")
    private String modemClass;
    /**
     * smartNidIndicator is a String rather than a boolean, so its values are whatever text the
     * server sends.
     */
    @SerializedName("smartNidIndicator")
    private String smartNidIndicator;
    @SerializedName("speedUpgradeAvailable")
    private boolean speedUpgradeAvailable;

    public String getMaxSpeedHSIAvailable() {
        return maxSpeedHSIAvailable;
    }

    public String getModemAccountType() {
        return modemAccountType;
    }

    public String getModemClass() {
        return modemClass;
    }

    public String getSmartNidIndicator() {
        return smartNidIndicator;
    }

    /**
     * Boolean getters add the is prefix to the field names, giving doubled forms such as
     * isCanAddVacation and isHasConnectedVoice.
     */
    public boolean isCanAddVacation() {
        return canAddVacation;
    }

    public boolean isCanRemoveVacation() {
        return canRemoveVacation;
    }

    public boolean isConnectedVoiceOrderingEligibility() {
        return connectedVoiceOrderingEligibility;
    }

    public boolean isHasConnectedVoice() {
        return hasConnectedVoice;
    }

    public boolean isHsiMaxOwned() {
        return hsiMaxOwned;
    }

    public boolean isSpeedUpgradeAvailable() {
        return speedUpgradeAvailable;
    }

    /**
     * Setters overwrite the mapped value; nothing here keeps canAddVacation and canRemoveVacation
     * consistent with each other.
     */
    public void setCanAddVacation(boolean canAddVacation) {
        this.canAddVacation = canAddVacation;
    }

    public void setCanRemoveVacation(boolean canRemoveVacation) {
        this.canRemoveVacation = canRemoveVacation;
    }

    public void setConnectedVoiceOrderingEligibility(boolean connectedVoiceOrderingEligibility) {
        this.connectedVoiceOrderingEligibility = connectedVoiceOrderingEligibility;
    }

    public void setHasConnectedVoice(boolean hasConnectedVoice) {
        this.hasConnectedVoice = hasConnectedVoice;
    }

    public void setHsiMaxOwned(boolean hsiMaxOwned) {
        this.hsiMaxOwned = hsiMaxOwned;
    }

    /**
     * Stores the speed as given text, with no unit or number check.
     */
    public void setMaxSpeedHSIAvailable(String maxSpeedHSIAvailable) {
        this.maxSpeedHSIAvailable = maxSpeedHSIAvailable;
    }

    public void setModemAccountType(String modemAccountType) {
        this.modemAccountType = modemAccountType;
    }

    public void setModemClass(String modemClass) {
        this.modemClass = modemClass;
    }

    public void setSmartNidIndicator(String smartNidIndicator) {
        this.smartNidIndicator = smartNidIndicator;
    }

    public void setSpeedUpgradeAvailable(boolean speedUpgradeAvailable) {
        this.speedUpgradeAvailable = speedUpgradeAvailable;
    }
}
