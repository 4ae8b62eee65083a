/*
 * Models one row in the device-assignment list. A row is either a group header with an icon, a
 * title and an error message, or a device entry that wraps a Devices object with a selection flag.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import com.galnodex.ctl_droid_wrap.R;

public class AssignDeviceListModel implements Comparable<AssignDeviceListModel> {

    public static final int VIEW_DEVICE = R.layout.cell_device_assign_child;
    public static final int VIEW_HEADER = R.layout.cell_device_assign_parent;

    /**
     * Holds a layout resource id: VIEW_DEVICE by default, or VIEW_HEADER for group rows.
     */
    private int viewType = VIEW_DEVICE;
    private String headerIcon = "";
    private String headerTitle = "";
    private String errorMessage = "";
    private boolean isSelected = false;
    private Devices devices;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Devices getDevices() {
        return devices;
    }

    public void setDevices(Devices devices) {
        this.devices = devices;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int compareTo(AssignDeviceListModel assignDeviceListModel) {
        // getDevices() is called on both rows without a check, so both rows need a Devices object.
        // If either device name is null, the two rows rank as equal.
        if (assignDeviceListModel.getDevices().getDeviceName() != null && getDevices().getDeviceName() != null) {
            // The other row's name is compared with this row's name, which reverses the natural
            // order. For this row "Alpha" and the other row "Beta", the result is
            // "Beta".compareTo("Alpha"), which is positive, so Alpha sorts after Beta and names
            // end up in descending order.
            return assignDeviceListModel.getDevices().getDeviceName().compareTo(getDevices().getDeviceName());
        }
        return 0;
    }
}
