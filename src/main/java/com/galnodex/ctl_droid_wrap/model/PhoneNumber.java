package com.galnodex.ctl_droid_wrap.model;

/**
 * An alternate contact number of the account: its id, number, type (HOME, WORK, CELL, OTHER) and
 * when the customer last confirmed it. The number 9999999999 stands for "none given".
 */
public class PhoneNumber {
    private String id;
    /**
     * Kept as text, so the "none given" value 9999999999 is matched as a string, not a number.
     */
    private String number;
    private String type;
    /**
     * Kept as text and not parsed here.
     */
    private String updatedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
