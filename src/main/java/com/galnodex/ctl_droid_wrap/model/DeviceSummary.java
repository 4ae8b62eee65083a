package com.galnodex.ctl_droid_wrap.model;

/** One device type a device can be given: its shown name and the type the device requests send. */
public class DeviceSummary {
    private final String name;
    private final String type;

    /**
     * Both values are final and fixed here; only type goes into requests.
     */
    public DeviceSummary(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
