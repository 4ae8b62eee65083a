package com.galnodex.ctl_droid_wrap.model.apputil;

import json.SerializedKey;

/**
 * Same keys as SoftwareConfig, but with public fields and accessors for both flags.
 */
public class SwConfig {

    @SerializedKey(value = "allowAutoConnection")
    public boolean allowAutoConnection;

    @SerializedKey(value = "sdkEnabled")
    public boolean sdkEnabled;

    public boolean isAllowAutoConnection() {
        return allowAutoConnection;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public void setAllowAutoConnection(boolean allowAutoConnection) {
        this.allowAutoConnection = allowAutoConnection;
    }

    public void setSdkEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }
}
