package com.galnodex.ctl_droid_wrap.model;

import java.util.List;
import java.util.Map;

/**
 * The reply of the modem-info request of the older home-network screens: its status, the account,
 * the modems, the Wi-Fi networks and the devices connected to the modem (keyed by MAC address).
 */
public class ModemInfoResponse {
    /**
     * Each pair of fields holds one value under two JSON names. The getters prefer one and fall
     * back to the other, so the reply may use either key.
     */
    private Status status;
    private Status responseStatus;
    private String accountNumber;
    private List<DeviceInfo> modems;
    private List<DeviceInfo> deviceInfoList;
    private List<String> networks;
    private List<String> networkNames;
    private DeviceList deviceList;
    private DeviceList deviceListData;
    private ModemData modemData;
    private ModemData data;

    public Status getStatus() {
        return status;
    }

    /**
     * Returns the status block, not a string, and prefers responseStatus.
     */
    public Status getResult() {
        return getResponseStatus();
    }

    /** The Wi-Fi network names ("SSID - band") as the network screens keep them. */
    public List<String> getNames() {
        return getNetworkNames();
    }

    /** The network names after a change of a network's name. */
    public void setNames(List<String> names) {
        // Writes both fields so that getNetworks and getNetworkNames agree afterwards.
        this.networkNames = names;
        this.networks = names;
    }

    public Status getResponseStatus() {
        return responseStatus != null ? responseStatus : status;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Unlike getDeviceInfoList there is no fallback, so this is null when the reply used only the
     * other key. getStatus and getNetworks behave the same way.
     */
    public List<DeviceInfo> getModems() {
        return modems;
    }

    public List<DeviceInfo> getDeviceInfoList() {
        return deviceInfoList != null ? deviceInfoList : modems;
    }

    public List<String> getNetworks() {
        return networks;
    }

    public List<String> getNetworkNames() {
        return networkNames != null ? networkNames : networks;
    }

    public DeviceList getDeviceList() {
        return deviceList != null ? deviceList : deviceListData;
    }

    public DeviceList getDeviceListData() {
        return deviceListData != null ? deviceListData : deviceList;
    }

    public void setDeviceListData(DeviceList deviceListData) {
        // Sets both fields so that either getter returns the new list.
        this.deviceListData = deviceListData;
        this.deviceList = deviceListData;
    }

    public ModemData getModemData() {
        return modemData != null ? modemData : data;
    }

    public ModemData getData() {
        return data != null ? data : modemData;
    }

    /** The modem's devices as a later answer (a device update) gave them. */
    public void setData(ModemData data) {
        // Sets both fields so that getModemData and getData agree.
        this.data = data;
        this.modemData = data;
    }

    /** The status block: result (and status) "success" when the modem answered. */
    public static class Status {
        private String result;
        private String status;
        private String message;

        public String getResult() {
            // result and status fall back to each other: {"status":"success"} gives "success" from
            // both getters.
            return result != null ? result : status;
        }

        public String getStatus() {
            return status != null ? status : result;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The connected devices by MAC address, with the code ("1000" = devices listed) and count. */
    public static class DeviceList extends DeviceListData {
        private Integer code;
        private Integer statusCode;
        private String message;
        private Integer deviceCount;
        private Map<String, ConnectedDevice> devices;

        public Integer getCode() {
            // code and statusCode fall back to each other, like result and status.
            return code != null ? code : statusCode;
        }

        public Integer getStatusCode() {
            return statusCode != null ? statusCode : code;
        }

        public String getMessage() {
            return message;
        }

        public Integer getDeviceCount() {
            // Without an explicit count the map size is used: no count and 3 devices gives 3. It
            // is null when neither is present.
            return deviceCount != null ? deviceCount : (devices == null ? null : devices.size());
        }

        @Override
        public Map<String, ConnectedDevice> getDevices() {
            return devices;
        }

        /** The request's error code; none or 1000 when the devices were listed. */
        @Override
        public Integer getErrorCode() {
            // Goes through getCode, so statusCode is used when code is absent.
            return getCode();
        }
    }

    /** The modem's own view of its connected devices by MAC address. */
    public static class ModemData {
        private Map<String, ConnectedDevice> connectedDevices;

        public Map<String, ConnectedDevice> getConnectedDevices() {
            return connectedDevices;
        }

        /**
         * The same map as getConnectedDevices under a second name.
         */
        public Map<String, ConnectedDevice> getDeviceMap() {
            return connectedDevices;
        }
    }

    private WanStatus wanStatus;

    /** The modem's internet (WAN) link. */
    public WanStatus getWanStatus() {
        // Null when the reply has no wanStatus block.
        return wanStatus;
    }

    /** Whether the modem's internet (WAN) link is up. */
    public static class WanStatus {
        /**
         * False when the block is present but the key is missing.
         */
        private boolean available;

        public boolean isAvailable() {
            return available;
        }
    }
}
