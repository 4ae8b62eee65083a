package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import bc.c_2;

/**
 * Holds a device type, its display type and an image id, all as plain strings with no defaults.
 */
public class McafeeDeviceJsonDto {

    @c_2("type")
    private String type;

    @c_2("displayType")
    private String displayType;

    @c_2("imageId")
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
