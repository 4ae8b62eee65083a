package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * The device types the device-name screen offers: the app's device-type list, each by its shown
 * name and its McAfee category (the type the update request sends).
 */
public class DeviceData {
    private final List<DeviceSummary> deviceSummaries = new ArrayList<>();

    public DeviceData() {
        // One summary per enum constant, in declaration order.
        for (DeviceTypeWithIcon deviceType : DeviceTypeWithIcon.values()) {
            List<String> categories = deviceType.getMcafee();
            // First McAfee category if any, else the constant's name in lower case, e.g. a
            // constant LAPTOP gives "laptop".
            String type = categories != null && !categories.isEmpty() ? categories.get(0) : deviceType.name().toLowerCase();
            deviceSummaries.add(new DeviceSummary(deviceType.getName(), type));
        }
    }

    public List<DeviceSummary> getDeviceSummaries() {
        return deviceSummaries;
    }
}
