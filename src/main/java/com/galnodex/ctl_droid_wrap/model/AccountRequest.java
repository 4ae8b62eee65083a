package com.galnodex.ctl_droid_wrap.model;

/** The account a statement request is for: the id's type ("BAID") and its value. */
public class AccountRequest {
    /**
     * Both fields are null until set, and nothing here checks the value against the type.
     */
    private String idType;
    private String idValue;

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdValue() {
        return idValue;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }
}
