package com.galnodex.ctl_droid_wrap.model.apputil;

import json.SerializedKey;

/**
 * sdkEnabled is mapped from JSON but has no accessor here; allowAutoConnection is false when
 * absent.
 */
public class SoftwareConfig {

    @SerializedKey(value = "allowAutoConnection")
    private boolean allowAutoConnection;

    @SerializedKey(value = "sdkEnabled")
    private boolean sdkEnabled;

    public boolean isAllowAutoConnection() {
        return allowAutoConnection;
    }

    public void setAllowAutoConnection(boolean allowAutoConnection) {
        this.allowAutoConnection = allowAutoConnection;
    }
}
