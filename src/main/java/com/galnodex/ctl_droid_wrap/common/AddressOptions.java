package com.galnodex.ctl_droid_wrap.common;

/** The choices of the older address forms' spinners: unit types, US states, street directions and street types. */
public final class AddressOptions {
    private AddressOptions() {
    }

    /** Unit types of a service address; the first entry is no unit. */
    public static final String[] UNIT_TYPES = {"", "APT", "BLDG", "FL", "LOT", "RM", "STE", "UNIT"};

    /** US states (with DC) as "code - name", the forms keep the text before the "-"; the first entry is no state. */
    public static final String[] STATES = {"", "AL - Alabama", "AK - Alaska", "AZ - Arizona", "AR - Arkansas",
            "CA - California", "CO - Colorado", "CT - Connecticut", "DE - Delaware", "DC - District of Columbia",
            "FL - Florida", "GA - Georgia", "HI - Hawaii", "ID - Idaho", "IL - Illinois", "IN - Indiana", "IA - Iowa",
            "KS - Kansas", "KY - Kentucky", "LA - Louisiana", "ME - Maine", "MD - Maryland", "MA - Massachusetts",
            "MI - Michigan", "MN - Minnesota", "MS - Mississippi", "MO - Missouri", "MT - Montana", "NE - Nebraska",
            "NV - Nevada", "NH - New Hampshire", "NJ - New Jersey", "NM - New Mexico", "NY - New York",
            "NC - North Carolina", "ND - North Dakota", "OH - Ohio", "OK - Oklahoma", "OR - Oregon",
            "PA - Pennsylvania", "RI - Rhode Island", "SC - South Carolina", "SD - South Dakota", "TN - Tennessee",
            "TX - Texas", "UT - Utah", "VT - Vermont", "VA - Virginia", "WA - Washington", "WV - West Virginia",
            "WI - Wisconsin", "WY - Wyoming"};

    /** Street directions (leading and trailing); the first entry is none. */
    public static final String[] directions = {"", "N", "S", "E", "W", "NE", "NW", "SE", "SW"};

    /** Street types as "code-name"; the first entry is none. */
    public static final String[] streetTypes = {"", "AVE-Avenue", "BLVD-Boulevard", "CIR-Circle", "CT-Court", "DR-Drive",
            "HWY-Highway", "LN-Lane", "PKWY-Parkway", "PL-Place", "RD-Road", "ST-Street", "TER-Terrace", "TRL-Trail",
            "WAY-Way"};
}
