/*
 * Gives a device's pause state a name, an icon name and a sequence. Ordering by sequence puts
 * paused before not paused before unknown, and the last two share one icon.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum DeviceStatus {

    PAUSED("Paused", "ic_sw_paused", 1),
    NOT_PAUSED("Not Paused", "ic_sw_not_paused", 2),
    UNKNOWN("Unknown", "ic_sw_not_paused", 3);


    private final String mName;
    private final String mIcon;
    private final int sequence;

    DeviceStatus(String name, String icon, int sequence){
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
