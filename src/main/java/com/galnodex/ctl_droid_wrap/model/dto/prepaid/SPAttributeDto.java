/*
 * Holds one code-and-value pair from "attributeCode" and "attributeValue". Both are strings that
 * stay null when their key is missing.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

public class SPAttributeDto  {
    @SerializedName("attributeCode")
    private String attributeCode;
    @SerializedName("attributeValue")
    private String attributeValue;

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
