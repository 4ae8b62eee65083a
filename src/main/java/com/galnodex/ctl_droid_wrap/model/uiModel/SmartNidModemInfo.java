package com.galnodex.ctl_droid_wrap.model.uiModel;

import app.network.api.CallStatus;

/**
 * Modem details of a smart network interface device: serial number, model and SSID, and how the
 * call that fetches them went.
 */
public class SmartNidModemInfo {

    /**
     * Empty strings rather than null, so a screen can show them before the call returns.
     */
    private String serialNumber = "";
    private String modelName = "";
    private String ssid = "";
    /**
     * Stays NOT_INVOKED until the details call is started.
     */
    private CallStatus apiStatus = CallStatus.NOT_INVOKED;
    /**
     * Kept apart from apiStatus; setting one never changes the other.
     */
    private boolean hasApiError;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public CallStatus getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(CallStatus apiStatus) {
        this.apiStatus = apiStatus;
    }

    public boolean getHasApiError() {
        return hasApiError;
    }

    public void setHasApiError(boolean hasApiError) {
        this.hasApiError = hasApiError;
    }

    /** Whether the details call succeeded, so that the serial number and model can be shown. */
    public boolean isModemInfoAvailable() {
        // Only SUCCESS counts, so NOT_INVOKED or any other status means the details are not shown.
        return apiStatus == CallStatus.SUCCESS;
    }
}
