/*
 * Ranks connection quality from strong to unknown. Each value has a label, an icon name and a
 * sequence from 1 to 5, so ordering by sequence runs strong, OK, weak, wired, unknown.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum ConnectionStrength {

    STRONG("Strong Connection", "ic_sw_wifi_strong", 1),
    OK("OK Connection", "ic_sw_wifi_ok", 2),
    WEAK("Weak Connection", "ic_sw_wifi_weak", 3),
    WIRE_CONNECTION("Wired connection", "ic_sw_wired_connection", 4),
    UNKNOWN("Unknown", "ic_sw_wifi_unknown", 5);


    private final String mName;
    private final String mIcon;
    private final int sequence;

    ConnectionStrength(String name, String icon, int sequence){
        mName  = name;
        mIcon = icon;
        this.sequence = sequence;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public int getSequence() {
        return sequence;
    }
}
