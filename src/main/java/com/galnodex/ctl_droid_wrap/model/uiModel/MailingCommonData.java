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

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The name the pick lists show. */
    public String getVisibleName() {
        return name;
    }
}
