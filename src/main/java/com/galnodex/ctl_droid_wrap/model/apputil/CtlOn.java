package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

/**
 * The Wi-Fi self-install message with its link, from the app config.
 */
public class CtlOn {

    /**
     * The SerializedName annotations keep the keys "message" and "link" fixed even if a field is
     * renamed.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("link")
    private String link;

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }
}
