package com.galnodex.ctl_droid_wrap.model;

/**
 * The device-type list the server publishes (deviceInfo.json), loaded once before the device and
 * group screens open; the session keeps it (GalnoDex.setDeviceInfoResponse) so it is read once.
 */
public class DeviceInfoResponse {
}
