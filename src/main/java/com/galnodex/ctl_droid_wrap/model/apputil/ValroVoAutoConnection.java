/*
 * Holds one flag, read by Gson from the JSON key allowAutoConnection, that stays false when the
 * key is absent.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class ValroVoAutoConnection {
    @SerializedName("allowAutoConnection")
    private boolean allowAutoConnection;

    public boolean isAllowAutoConnection() {
        return allowAutoConnection;
    }

    public void setAllowAutoConnection(boolean allowAutoConnection) {
        this.allowAutoConnection = allowAutoConnection;
    }
}
