/*
 * Holds keep-alive polling settings read from JSON by Gson: whether polling is on, a delay in
 * minutes and a maximum count, with zero read as unset.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class KeepAliveConfig {

    @SerializedName("androidDelayInMin")
    private int androidDelayInMin;

    @SerializedName("androidMaxcount")
    private int androidMaxcount;

    @SerializedName("androidPolling")
    private boolean androidPolling;

    public int getAndroidDelayInMin() {
        // A missing key or 0 gives 15 here and 3 in getAndroidMaxcount; any other value passes
        // through, negative ones included.
        return (androidDelayInMin != 0) ? androidDelayInMin : 15;
    }

    public int getAndroidMaxcount() {
        return (androidMaxcount != 0) ? androidMaxcount : 3;
    }

    public boolean isAndroidPolling() {
        return androidPolling;
    }

    public void setAndroidPolling(boolean androidPolling) {
        this.androidPolling = androidPolling;
    }
}
