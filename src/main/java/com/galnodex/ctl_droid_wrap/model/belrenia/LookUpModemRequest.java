package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.JsonField;

/**
 * Request body for the modem lookup call.
 */
public class LookUpModemRequest {

    @JsonField("serialNoOrMacId")
    String serialNoOrMacId;

    @JsonField("firmwareUpgradeCheck")
    String firmwareUpgradeCheck;

    @JsonField("deviceTime")
    String deviceTime;

    /**
     * Boxed Boolean, while the matching constructor parameter is a primitive boolean, so this
     * field can never be null after construction.
     */
    @JsonField("stopBelreNia")
    Boolean stopBelreNia;

    /**
     * Primitive boolean assigned from a boxed constructor parameter; passing null throws
     * NullPointerException on unboxing.
     */
    @JsonField("manualEntry")
    boolean manualEntry;

    @JsonField("appInfo")
    String appInfo;

    /**
     * The box types of stopBelreNia and manualEntry here are the reverse of the fields' types.
     */
    public LookUpModemRequest(String serialNoOrMacId, String firmwareUpgradeCheck, String deviceTime,
            boolean stopBelreNia, Boolean manualEntry, String appInfo) {
        this.serialNoOrMacId = serialNoOrMacId;
        this.firmwareUpgradeCheck = firmwareUpgradeCheck;
        this.deviceTime = deviceTime;
        this.stopBelreNia = stopBelreNia;
        this.manualEntry = manualEntry;
        this.appInfo = appInfo;
    }
}
