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
    }
}
