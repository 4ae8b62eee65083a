/*
 * Holds the result of the Wi-Fi info API call: the network list, encryption modes, the call's
 * status, a success flag and an error message. Getters return the stored lists themselves, so
 * changes made through them alter this model.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import app.network.api.CallStatus;
import java.util.ArrayList;
import java.util.List;

public class WifiInfoModel {
    private List<NetworkInfo> networkInfoList = new ArrayList<NetworkInfo>();
    private List<String> encryptionModes =new ArrayList<String>();
    /**
     * Starts at NOT_INVOKED. The success flag and the error message are set through their own
     * setters, and nothing here keeps them in step with this status.
     */
    private CallStatus getWifiInfoAPIStatus = CallStatus.NOT_INVOKED;
    private boolean isAPISuccess = false;
    /**
     * Starts as "", so reading it before any error is recorded returns empty text, not null.
     */
    private String errorMessage ="";

    public List<String> getEncryptionModes() {
        return encryptionModes;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public CallStatus getGetWifiInfoAPIStatus() {
        return getWifiInfoAPIStatus;
    }

    public List<NetworkInfo> getNetworkInfoList() {
        return networkInfoList;
    }

    public boolean isAPISuccess() {
        return isAPISuccess;
    }

    public void setAPISuccess(boolean APISuccess) {
        isAPISuccess = APISuccess;
    }

    public void setEncryptionModes(List<String> encryptionModes) {
        this.encryptionModes = encryptionModes;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGetWifiInfoAPIStatus(CallStatus getWifiInfoAPIStatus) {
        this.getWifiInfoAPIStatus = getWifiInfoAPIStatus;
    }

    public void setNetworkInfoList(List<NetworkInfo> networkInfoList) {
        this.networkInfoList = networkInfoList;
    }
}
