/*
 * Describes one device assigned to a group for a RecyclerView list: connection strength and type,
 * id, name, device type, pause and offline flags, and a device count. Their defaults are WEAK,
 * Ethernet, Other and empty strings. DIFF_CALLBACK treats every pair as the same item and uses
 * equals for content, so a change in any compared field counts as a content change.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionStrength;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;

import app.ui.ListItemType;

public class AssignedDevice {

    public ConnectionStrength strength = ConnectionStrength.WEAK;
    public ConnectionType connectiontype = ConnectionType.Ethernet;
    /**
     * The empty-string defaults let equals call deviceId.equals and deviceName.equals directly.
     * Assigning null to either field makes equals throw.
     */
    public String deviceId = "";
    public String deviceName = "";
    public DeviceTypeWithIcon deviceType = DeviceTypeWithIcon.Other;
    public boolean isProfilePause = false;
    public boolean isOffline = false;
    public boolean isDevicePaused;
    public int noOfDevices;
    public ListItemType viewTypes = ListItemType.ITEM;

    public static final ItemCallback<AssignedDevice> DIFF_CALLBACK =
            new ItemCallback<AssignedDevice>() {
                @Override
                public boolean areItemsTheSame(@NonNull AssignedDevice first, @NonNull AssignedDevice second) {
                    // This always returns true, so rows are paired without an identity check, and
                    // only equals decides whether one changed.
                    return true;
                }

                @Override
                public boolean areContentsTheSame(@NonNull AssignedDevice first, @NonNull AssignedDevice second) {
                    return first.equals(second);
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssignedDevice assignedDevice = (AssignedDevice) o;
        // This is true only when id, name, both pause flags, the offline flag, the device count
        // and the device type all match. Strength, connection type and view type are ignored, so
        // changing only them is not a content change.
        return
                !deviceId.equals(assignedDevice.deviceId)
                        || !deviceName.equals(assignedDevice.deviceName)
                        || isDevicePaused != assignedDevice.isDevicePaused
                        || isProfilePause != assignedDevice.isProfilePause
                        || isOffline != assignedDevice.isOffline
                        || noOfDevices != assignedDevice.noOfDevices
                        || deviceType != assignedDevice.deviceType
                        ? false : true;

    }

}
