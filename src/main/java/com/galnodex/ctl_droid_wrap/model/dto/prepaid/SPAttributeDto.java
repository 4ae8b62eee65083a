package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import bc.JsonKey;

/**
 * A code and value pair, both kept as Strings.
 */
public class SPAttributeDto  {
    @JsonKey("attributeCode")
    private String attributeCode;
    @JsonKey("attributeValue")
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
