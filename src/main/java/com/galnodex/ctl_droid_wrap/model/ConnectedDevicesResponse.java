package com.galnodex.ctl_droid_wrap.model;

import java.util.Map;

/** The modem's connected devices, keyed by MAC address. */
public class ConnectedDevicesResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Map<String, ConnectedDevice> devices;

        public Map<String, ConnectedDevice> getDevices() {
            return devices;
        }

        /** The connected devices as device entries (the device-assignment screen lists them), made once from the map. */
        private transient java.util.List<DeviceEntry> deviceEntries;

        public java.util.List<DeviceEntry> getDeviceEntries() {
            // Built on first call and cached; later changes to devices are not reflected.
            if (deviceEntries == null) {
                deviceEntries = new java.util.ArrayList<>();
                // With no devices map the list is empty, never null.
                if (devices != null) {
                    // Entries follow the map's iteration order.
                    for (ConnectedDevice device : devices.values()) {
                        deviceEntries.add(new DeviceEntry(device));
                    }
                }
            }
            return deviceEntries;
        }
    }
}
