/*
 * Holds the same two JSON flags as SoftwareConfig, allowAutoConnection and sdkEnabled, as public
 * fields that callers read directly or through the getters and setters; either is false when its
 * key is missing.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class SwConfig {

    @SerializedName(value = "allowAutoConnection")
    public boolean allowAutoConnection;

    @SerializedName(value = "sdkEnabled")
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
