package com.galnodex.ctl_droid_wrap.model;

/** A support phone line of the app config. */
public class SupportContact {
    /**
     * There are no setters. The three getters below all read this one field, so changing it
     * changes the number on every screen that uses them.
     */
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The same as getPhoneNumber (the prepaid bill screen's name). */
    public String getCustomerCarePhone() {
        return getPhoneNumber();
    }

    /** The same as getPhoneNumber (the bill screen's call button dials it). */
    public String getBillingPhoneNumber() {
        return getPhoneNumber();
    }
    /**
     * Read only by getSalesPhone. It never falls back to phoneNumber.
     */
    private String salesPhoneNumber;

    /** The same as getPhoneNumber (the products internet page's name). */
    public String getSupportPhone() {
        return getPhoneNumber();
    }

    /** The sales line (plan and speed changes). */
    public String getSalesPhone() {
        return salesPhoneNumber;
    }
}
