/*
 * Sort choices for managing device assignment, each carrying the display label that getName
 * returns rather than name().
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum ManageAssignedDeviceSortType {


    ASSIGNED_UNASSIGNED("Assigned/Unassigned"),
    UNASSIGNED_ASSIGNED("Unassigned/Assigned"),
    DEVICE_TYPE("Device Type"),
    NETWORK_CONNECTION("Network Connection");

    private final String name;

    public String getName() {
        return name;
    }

    ManageAssignedDeviceSortType(String name) {
        this.name = name;
    }

}
