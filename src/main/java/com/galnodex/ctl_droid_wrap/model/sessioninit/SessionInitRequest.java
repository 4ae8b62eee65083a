/*
 * Holds the four string values sent when a session starts, and Gson writes each field under the
 * JSON key named in its annotation.
 */
package com.galnodex.ctl_droid_wrap.model.sessioninit;

import com.google.gson.annotations.SerializedName;

public class SessionInitRequest {

    /**
     * This constructor is the only place in the class that sets the fields, since there are no
     * setters; the fields are package-private, so only code in this package could also write them.
     */
    public SessionInitRequest(String userId, String appVersion, String platform, String appInfo) {
        this.userId = userId;
        this.appVersion = appVersion;
        this.platform = platform;
        this.appInfo = appInfo;


    }

    @SerializedName("userId")
    String userId;
    @SerializedName("appInfo")
     String appInfo;
    @SerializedName("appVersion")
     String appVersion;
    @SerializedName("platform")
     String platform;

    }
