/*
 * Names the two connection bands and the wired type, each with a title, an icon name and a
 * sequence. Ethernet and UNKNOWN share sequence 3, so sorting by sequence cannot tell them apart
 * and places both after 2.4 GHz and 5 GHz.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum ConnectionType {

    Band2G("2.4 GHz", "ic_sw_wifi_unknown", 1),
    Band5G("5 GHz", "ic_sw_wifi_unknown", 2),
    Ethernet("Wired connection", "ic_sw_wired_connection", 3),
    UNKNOWN("UNKNOWN", "ic_sw_wired_connection", 3);


    private final String title;
    private final String mIcon;
    private final int sequence;

    ConnectionType(String title, String icon ,int sequence ){
        mIcon = icon;
        this.title = title;
        this.sequence = sequence;
    }

    public String getIcon() {
        return mIcon;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

}
