package com.galnodex.ctl_droid_wrap.model.apputil;

import json.SerializedKey;

/**
 * Holds the single allowAutoConnection flag read from JSON; false when the key is absent.
 */
public class ValroVoAutoConnection {
    @SerializedKey("allowAutoConnection")
    private boolean allowAutoConnection;

    public boolean isAllowAutoConnection() {
        return allowAutoConnection;
    }

    public void setAllowAutoConnection(boolean allowAutoConnection) {
        this.allowAutoConnection = allowAutoConnection;
    }
}
