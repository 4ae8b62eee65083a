/*
 * Gson target describing a device category. It holds a type, a displayType and an imageId, all as
 * plain strings with setters for hand-built instances.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

public class McafeeDeviceJsonDto {

    @SerializedName("type")
    private String type;

    @SerializedName("displayType")
    private String displayType;

    /**
     * This is kept as a string id. The code does not turn it into an image itself.
     */
    @SerializedName("imageId")
    private String imageId;

    public String getType() {
        return type;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getImageId() {
        return imageId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
