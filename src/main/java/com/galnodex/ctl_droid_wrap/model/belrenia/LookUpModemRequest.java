/*
 * Request body of six values set once through the constructor and written by Gson under the
 * @SerializedName keys.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

public class LookUpModemRequest {

    @SerializedName("serialNoOrMacId")
    String serialNoOrMacId;

    @SerializedName("firmwareUpgradeCheck")
    String firmwareUpgradeCheck;

    @SerializedName("deviceTime")
    String deviceTime;

    @SerializedName("stopBelreNia")
    Boolean stopBelreNia;

    @SerializedName("manualEntry")
    boolean manualEntry;

    @SerializedName("appInfo")
    String appInfo;

    /**
     * The box types of stopBelreNia and manualEntry here are the reverse of the fields' types.
     */
    public LookUpModemRequest(String serialNoOrMacId, String firmwareUpgradeCheck, String deviceTime,
            boolean stopBelreNia, Boolean manualEntry, String appInfo) {
        this.serialNoOrMacId = serialNoOrMacId;
        this.firmwareUpgradeCheck = firmwareUpgradeCheck;
        this.deviceTime = deviceTime;
        // Autoboxing means stopBelreNia is never null when the object is built through this
        // constructor.
        this.stopBelreNia = stopBelreNia;
        // manualEntry is unboxed here, so passing null throws NullPointerException before the
        // object exists.
        this.manualEntry = manualEntry;
        this.appInfo = appInfo;
    }
}
