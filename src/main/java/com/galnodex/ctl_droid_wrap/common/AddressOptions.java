package com.galnodex.ctl_droid_wrap.common;

/** The choices of the older address forms' spinners: unit types and US state codes. */
public final class AddressOptions {
    private AddressOptions() {
    }

    /** Unit types of a service address; the first entry is no unit. */
    public static final String[] UNIT_TYPES = {"", "APT", "BLDG", "FL", "LOT", "RM", "STE", "UNIT"};

    /** US state codes (with DC), the first entry is no state. */
    public static final String[] STATES = {"", "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID",
            "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
            "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY"};
}
