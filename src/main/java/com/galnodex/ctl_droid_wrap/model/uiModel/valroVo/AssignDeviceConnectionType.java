/*
 * Lists the connection groups used when assigning devices. Each group has a display title, an icon
 * name and a message for when it has no devices; Offline carries an empty message.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum AssignDeviceConnectionType {


    WiredConnection("Wired connection", "ic_sw_wired_connection", "There are no wired devices assigned nor assignable."),
    Wireless("Wireless", "ic_sw_wifi_unknown", "There are no wireless connected devices assigned nor assignable."),
    Offline("Offline", "ic_sw_block", "");


    private final String mName;
    private final String mIcon;
    private final String mErrorMessage;

    AssignDeviceConnectionType(String name, String icon, String errorMessage) {
        mName = name;
        mIcon = icon;
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mName;
    }
}
