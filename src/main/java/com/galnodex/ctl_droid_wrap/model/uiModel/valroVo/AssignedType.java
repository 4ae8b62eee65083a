/*
 * Names the two device groups, assigned and unassigned, each with a display name, an icon name and
 * the message to show when that group is empty.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum AssignedType {

    ASSIGNED("Assigned", "ic_group_work", "There are no devices assigned to this group."),
    UN_ASSIGNED("UnAssigned", "ic_sw_wearable", "There are no unassigned devices.");


    private final String mName;
    private final String mIcon;
    private final String mErrorMessage;

    AssignedType(String name, String icon, String errorMessage){
        mName  = name;
        mIcon = icon;
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }
}
