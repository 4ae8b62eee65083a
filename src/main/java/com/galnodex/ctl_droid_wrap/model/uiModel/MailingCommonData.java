package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.google.gson.annotations.SerializedName;

/**
 * A state (or other pick-list entry) of the mailing address form: code and name.
 */
public class MailingCommonData {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("visibleName")
    private String visibleName;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The text the pick list shows; the name when the entry gives none. */
    public String getVisibleName() {
        // Only null falls back to the name. An empty visibleName is shown as empty.
        return visibleName != null ? visibleName : name;
    }
}
