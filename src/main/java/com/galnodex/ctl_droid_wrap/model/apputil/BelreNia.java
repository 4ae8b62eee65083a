/*
 * Holds a block of remote settings that Gson fills from JSON: on/off flags, retry counts and
 * delays in seconds for firmware, modem lookup, EULA and ACS steps, message and support texts, and
 * nested CtlOn, IncludedAcct, UnsupportedPlanInfo and PasscodeMarkets objects. Each setting sits
 * in a field bound to a JSON key, either through @SerializedName or through the field's own name,
 * and is read through getters. Three getters under other names return the same fields as existing
 * getters, so one setter changes what both report. A key missing from the JSON leaves the Java
 * default (false, 0 or null), except where a field initializer sets a value.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BelreNia {

    /**
     * Stays false when the JSON has no allowFixedWireless key.
     */
    @SerializedName("allowFixedWireless")
    private boolean allowFixedWireless;

    /**
     * Gson builds this object through its no-argument constructor, so the initializer runs first
     * and true remains unless the JSON gives the key explicitly.
     */
    @SerializedName(value = "allowBelreNia")
    private boolean allowBelreNia = true;

    /**
     * Public, and also reachable through getCtlOn and setCtlOn; both paths touch the same
     * reference.
     */
    @SerializedName("ctlOn")
    public CtlOn ctlOn;

    /**
     * The Java name differs from the JSON key excludedPostPayAcctTypes, so renaming the field
     * keeps the binding but changing the annotation does not; null when the key is absent.
     */
    @SerializedName("excludedPostPayAcctTypes")
    public List<String> excludedAcctTypes;

    @SerializedName("firmwareUpgradeCheck")
    private String firmwareUpgradeCheck;

    /**
     * Also returned by getWaitThresholdSeconds; 0 when the key is absent.
     */
    @SerializedName("firmwareUpgradeFinalTimerCheckInSec")
    private long firmwareUpgradeFinalTimerCheckInSec;

    /**
     * Also returned by getCheckDelaySeconds; 0 when the key is absent.
     */
    @SerializedName("firmwareUpgradeRetryDelayInSec")
    private long firmwareUpgradeRetryDelayInSec;

    /**
     * A public field whose name starts with get; isGetOrderDueDate and isDueDateEnabled both
     * return it.
     */
    @SerializedName("getOrderDueDate")
    public boolean getOrderDueDate;

    @SerializedName("includedAcct")
    public IncludedAcct includedAcct;

    @SerializedName("isAssiaDisabledMsg")
    private String isAssiaDisabledMsg;

    @SerializedName("isAssiaEnabledMsg")
    private String isAssiaEnabledMsg;

    /**
     * The retry counts and delays from here down are primitive longs, so a missing key reads as 0
     * and never as null, even where a getter returns Long.
     */
    @SerializedName("lookUpModemRetry")
    private long lookUpModemRetry;

    @SerializedName("lookUpModemRetryDelayInSec")
    private long lookUpModemRetryDelayInSec;

    @SerializedName("postEulaAcsRetry")
    private long postEulaAcsRetry;

    @SerializedName("postEulaAcsRetryDelayInSec")
    private long postEulaAcsRetryDelayInSec;

    @SerializedName("statusCheckEULADelayInSec")
    private long statusCheckEULADelayInSec;

    @SerializedName("statusCheckEULARetryCnt")
    private long statusCheckEULARetryCnt;


    /**
     * Defaults to false through its initializer, which Gson keeps when the key is missing.
     */
    @SerializedName("stopBelreNia")
    public boolean stopBelreNia = false;

    /**
     * The JSON key keeps the spelling trobleshootInternetPower, so the incoming JSON must use that
     * exact key.
     */
    @SerializedName("trobleshootInternetPower")
    private String trobleshootInternetPower;

    public CtlOn getCtlOn() {
        return ctlOn;
    }

    public List<String> getExcludedAcctTypes() {
        return excludedAcctTypes;
    }

    public String getFirmwareUpgradeCheck() {
        return firmwareUpgradeCheck;
    }

    public long getFirmwareUpgradeFinalTimerCheckInSec() {
        return firmwareUpgradeFinalTimerCheckInSec;
    }

    public long getFirmwareUpgradeRetryDelayInSec() {
        return firmwareUpgradeRetryDelayInSec;
    }

    public IncludedAcct getIncludedAcct() {
        return includedAcct;
    }

    public String getIsAssiaDisabledMsg() {
        return isAssiaDisabledMsg;
    }

    public String getIsAssiaEnabledMsg() {
        return isAssiaEnabledMsg;
    }

    /**
     * Autoboxes the primitive into a Long, so the result is never null.
     */
    public Long getLookUpModemRetry() {
        return lookUpModemRetry;
    }

    public long getLookUpModemRetryDelayInSec() {
        return lookUpModemRetryDelayInSec;
    }

    public Long getPostEulaAcsRetry() {
        return postEulaAcsRetry;
    }

    public Long getPostEulaAcsRetryDelayInSec() {
        return postEulaAcsRetryDelayInSec;
    }

    public Long getStatusCheckEULADelayInSec() {
        return statusCheckEULADelayInSec;
    }

    public Long getStatusCheckEULARetryCnt() {
        return statusCheckEULARetryCnt;
    }

    public String getTrobleshootInternetPower() {
        return trobleshootInternetPower;
    }

    public boolean isAllowFixedWireless() {
        return allowFixedWireless;
    }

    public boolean isAllowBelreNia() {
        return allowBelreNia;
    }

    public boolean isGetOrderDueDate() {
        return getOrderDueDate;
    }

    public boolean isStopBelreNia() {
        return stopBelreNia;
    }

    public void setAllowFixedWireless(boolean allowFixedWireless) {
        this.allowFixedWireless = allowFixedWireless;
    }

    public void setAllowBelreNia(boolean allowBelreNia) {
        this.allowBelreNia = allowBelreNia;
    }

    public void setCtlOn(CtlOn ctlOn) {
        this.ctlOn = ctlOn;
    }

    public void setExcludedAcctTypes(List<String> excludedAcctTypes) {
        this.excludedAcctTypes = excludedAcctTypes;
    }

    public void setFirmwareUpgradeCheck(String firmwareUpgradeCheck) {
        this.firmwareUpgradeCheck = firmwareUpgradeCheck;
    }

    public void setFirmwareUpgradeFinalTimerCheckInSec(long firmwareUpgradeFinalTimerCheckInSec) {
        this.firmwareUpgradeFinalTimerCheckInSec = firmwareUpgradeFinalTimerCheckInSec;
    }

    public void setFirmwareUpgradeRetryDelayInSec(long firmwareUpgradeRetryDelayInSec) {
        this.firmwareUpgradeRetryDelayInSec = firmwareUpgradeRetryDelayInSec;
    }

    public void setGetOrderDueDate(boolean getOrderDueDate) {
        this.getOrderDueDate = getOrderDueDate;
    }

    public void setIncludedAcct(IncludedAcct includedAcct) {
        this.includedAcct = includedAcct;
    }

    public void setIsAssiaDisabledMsg(String isAssiaDisabledMsg) {
        this.isAssiaDisabledMsg = isAssiaDisabledMsg;
    }

    public void setIsAssiaEnabledMsg(String isAssiaEnabledMsg) {
        this.isAssiaEnabledMsg = isAssiaEnabledMsg;
    }

    public void setLookUpModemRetry(long lookUpModemRetry) {
        this.lookUpModemRetry = lookUpModemRetry;
    }

    public void setLookUpModemRetryDelayInSec(long lookUpModemRetryDelayInSec) {
        this.lookUpModemRetryDelayInSec = lookUpModemRetryDelayInSec;
    }

    public void setPostEulaAcsRetry(long postEulaAcsRetry) {
        this.postEulaAcsRetry = postEulaAcsRetry;
    }

    /**
     * The Long argument is unboxed into the long field, so passing null throws
     * NullPointerException; the same holds for the next two setters.
     */
    public void setPostEulaAcsRetryDelayInSec(Long postEulaAcsRetryDelayInSec) {
        this.postEulaAcsRetryDelayInSec = postEulaAcsRetryDelayInSec;
    }

    public void setStatusCheckEULADelayInSec(Long statusCheckEULADelayInSec) {
        this.statusCheckEULADelayInSec = statusCheckEULADelayInSec;
    }

    public void setStatusCheckEULARetryCnt(Long statusCheckEULARetryCnt) {
        this.statusCheckEULARetryCnt = statusCheckEULARetryCnt;
    }

    public void setStopBelreNia(boolean stopBelreNia) {
        this.stopBelreNia = stopBelreNia;
    }

    public void setTrobleshootInternetPower(String trobleshootInternetPower) {
        this.trobleshootInternetPower = trobleshootInternetPower;
    }

    /** The delay between firmware checks in seconds (firmwareUpgradeRetryDelayInSec). */
    public long getCheckDelaySeconds() {
        return firmwareUpgradeRetryDelayInSec;
    }

    /** How long the firmware update may take before the lookup runs anyway, in seconds (firmwareUpgradeFinalTimerCheckInSec). */
    public long getWaitThresholdSeconds() {
        return firmwareUpgradeFinalTimerCheckInSec;
    }

    /** Where an account whose plan the self-install doesn't support is sent: the message and its link. */
    private UnsupportedPlanInfo unsupportedPlanInfo;

    public UnsupportedPlanInfo getUnsupportedPlanInfo() {
        return unsupportedPlanInfo;
    }

    /** The order's due date is looked up (getOrderDueDate). */
    public boolean isDueDateEnabled() {
        return getOrderDueDate;
    }

    /**
     * Has no setters and no constructor of its own; message and url are filled only by Gson from
     * JSON keys of the same names, and stay null when those keys are absent.
     */
    public static class UnsupportedPlanInfo {
        private String message;
        private String url;

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The markets where the self-install shows the Wi-Fi passcode. */
    private PasscodeMarkets passcodeMarkets;
    /**
     * Renaming this field or the next one changes the JSON key it is read from.
     */
    private String verifiedSupportText;
    private String unverifiedSupportText;

    public PasscodeMarkets getPasscodeMarkets() {
        return passcodeMarkets;
    }

    /** The support text of the nice-work screen for a verified account. */
    public String getVerifiedSupportText() {
        return verifiedSupportText;
    }

    /** The support text of the nice-work screen for an account that is not verified. */
    public String getUnverifiedSupportText() {
        return unverifiedSupportText;
    }

    /**
     * Filled only by Gson; each map is null when its key is absent from the JSON.
     */
    public static class PasscodeMarkets {
        /** CRIS region codes (the value is not read). */
        private java.util.Map<String, Object> crisMarkets;
        /** ENS region codes, each with its location codes (empty: every location). */
        private java.util.Map<String, java.util.List<String>> ensMarkets;

        /**
         * Returns the stored map itself, so changes made through it alter this object's data; the
         * same holds for getEnsMarkets.
         */
        public java.util.Map<String, Object> getCrisMarkets() {
            return crisMarkets;
        }

        public java.util.Map<String, java.util.List<String>> getEnsMarkets() {
            return ensMarkets;
        }
    }
}
