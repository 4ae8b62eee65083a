/*
 * Wraps one isOwned flag from JSON; Gson calls the no-argument constructor, which starts the flag
 * false.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products;

import com.google.gson.annotations.SerializedName;

public class IsOwnedData {

    @SerializedName("isOwned")
    private boolean isOwned;

    public IsOwnedData() {
        isOwned = false;
    }

    public IsOwnedData(boolean isOwned) {
        this.isOwned = isOwned;
    }

    public boolean isOwned() {
        return isOwned;
    }

    public void setOwned(boolean owned) {
        isOwned = owned;
    }
}
