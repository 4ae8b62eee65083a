package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.google.gson.annotations.SerializedName;

/**
 * An add-on product of a prepaid offer.
 */
public class AddOnsProduct {

    /**
     * The JSON key is fixed here, so renaming the field doesn't change what is read.
     */
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
