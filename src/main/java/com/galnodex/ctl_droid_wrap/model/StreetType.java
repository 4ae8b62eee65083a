package com.galnodex.ctl_droid_wrap.model;

/** A street type of the street-address form: the code the address is saved with and the name the spinner shows. */
public class StreetType {
    private final String code;
    private final String name;

    public StreetType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * A spinner's ArrayAdapter shows toString, so this must return the name, not the code the
     * address is saved with.
     */
    @Override
    public String toString() {
        return name;
    }
}
