/*
 * Holds two flags that Gson reads from the JSON keys allowAutoConnection and sdkEnabled, each
 * false when its key is absent, with the auto-connection flag read and set through accessors.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class SoftwareConfig {

    @SerializedName(value = "allowAutoConnection")
    private boolean allowAutoConnection;

    @SerializedName(value = "sdkEnabled")
    private boolean sdkEnabled;

    public boolean isAllowAutoConnection() {
        return allowAutoConnection;
    }

    public void setAllowAutoConnection(boolean allowAutoConnection) {
        this.allowAutoConnection = allowAutoConnection;
    }
}
