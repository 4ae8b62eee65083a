/*
 * Converts a device list DTO into a map of UI Devices keyed by device id, choosing which DTO
 * fields to read from two flags. mapToUIModel stores the flags in instance fields before
 * converting, and convertDeviceList and the three public getters all read those fields, so the
 * getters' results depend on the most recent mapToUIModel call on the same instance. When both
 * flags are false, no device is read and the map comes back empty.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.repository.ValroVoConverter;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.DeviceInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.DeviceListDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;

import java.util.HashMap;
import java.util.Map;

public class GetDeviceListDtoMapper {

    public GetDeviceListDtoMapper(TextHelper stringUtils, ValroVoConverter deviceDataConverters) {
        this.stringUtils = stringUtils;
        this.mDeviceDataConverters = deviceDataConverters;
    }

    private final TextHelper stringUtils;
    private final ValroVoConverter mDeviceDataConverters;

    /**
     * Set by each mapToUIModel call and read by every other method; while both are false,
     * getDeviceID returns "Unknown", getDeviceName returns "Unknown" and getDeviceTypeName returns
     * "".
     */
    private boolean hasAssia = false;
    private boolean hasMcAfee = false;

    /**
     * Visits devices in the iteration order of the DTO map's values(), and keys each result by
     * getDeviceID, so the key depends on which flag is set.
     */
    private Map<String, Devices> convertDeviceList(DeviceListDto deviceListDto) {
        Map<String, Devices> deviceList = new HashMap<>();

        // With neither flag set, getDevices() is never called, so a null device map in the DTO is
        // only dereferenced when a flag is on.
        if (hasAssia || hasMcAfee) {

            for (DeviceInfoDto  deviceInfoDto : deviceListDto.getDevices().values()) {

                Devices deviceData = new Devices();

                String deviceId = getDeviceID(deviceInfoDto);
                deviceData.setDeviceId(deviceId);
                deviceData.setHasAssia(hasAssia);
                deviceData.setHasMcAfee(hasMcAfee);
                deviceData.setDeviceName(getDeviceName(deviceInfoDto));
                // The type name is already lowercased by getDeviceTypeName before the converter
                // picks an icon from it.
                deviceData.setDeviceType(mDeviceDataConverters.getDeviceTypeWithIcon(hasAssia, hasMcAfee,getDeviceTypeName(deviceInfoDto)));
                deviceData.setConnectiontype(mDeviceDataConverters.parseConnectionType(deviceInfoDto.getConnectedInterface()));
                deviceData.setManufacturer(stringUtils.trimOrEmpty(deviceInfoDto.getVendorName()));
                deviceData.setMacAddress(stringUtils.trimOrEmpty(deviceInfoDto.getStationMac()));
                deviceData.setIpAddress(stringUtils.trimOrEmpty(deviceInfoDto.getIpAddress()));
                deviceData.setStrength(mDeviceDataConverters.toConnectionStrength(deviceInfoDto.getConnectedInterface(), deviceInfoDto.getRssi()));
                deviceData.setSsidName(stringUtils.trimOrEmpty(deviceInfoDto.getsSidName()));
                deviceData.setDeviceStatus(mDeviceDataConverters.getDeviceStatus(hasMcAfee, deviceInfoDto.isPaused()));
                deviceData.setPauseLevel(stringUtils.trimOrEmpty(deviceInfoDto.getPauseLevel()));

                // HashMap.put replaces an earlier entry with the same id, so two devices that
                // yield the same id (for example two empty trimmed MACs) collapse into the one
                // visited last.
                deviceList.put(deviceId, deviceData);
            }
        }

        return deviceList;
    }

    /**
     * McAfee wins when both flags are true, then Assia's station MAC; unlike getDeviceName, a
     * blank id from either source is kept as is rather than replaced by "Unknown".
     */
    public String getDeviceID(DeviceInfoDto deviceInfoDto) {
        String result;
        if (hasMcAfee) {
            result = stringUtils.trimOrEmpty(deviceInfoDto.getMcAfeeDeviceId());
        } else if (hasAssia) {
            result = stringUtils.trimOrEmpty(deviceInfoDto.getStationMac());
        } else {
            result = "Unknown";
        }
        return result;
    }

    /**
     * Same precedence as getDeviceID; any zero-length result, including the case where neither
     * flag is set, becomes "Unknown".
     */
    public String getDeviceName(DeviceInfoDto deviceInfoDto) {
        String result = "";
        if (hasMcAfee) {
            result = stringUtils.trimOrEmpty(deviceInfoDto.getMcafeeDeviceName());
        } else if (hasAssia) {
            result = stringUtils.trimOrEmpty(deviceInfoDto.getHostname());
        }

        if (result.length() <= 0) {
            result = "Unknown";
        }
        return result;
    }

    /**
     * To get the device type name
     * @return String
     */
    public String getDeviceTypeName(DeviceInfoDto deviceInfoDto) {
        String result = "";
        if (hasMcAfee) {
            result = stringUtils.trimOrEmpty(deviceInfoDto.getMcafeeDeviceType());
        } else if (hasAssia){
            result = stringUtils.trimOrEmpty(deviceInfoDto.getType());
        }

        // Lowercasing makes "Phone" and "PHONE" give the same value; toLowerCase() with no
        // argument uses the default locale.
        return result.toLowerCase();
    }

    /**
     * The flags must be stored before convertDeviceList runs, because it and the getters read the
     * fields, not these parameters.
     */
    public DeviceListWrapper mapToUIModel(boolean hasAssia, boolean hasMcAfee, DeviceListDto deviceListDto) {
        this.hasAssia = hasAssia;
        this.hasMcAfee = hasMcAfee;

        DeviceListWrapper deviceListWrapper = new DeviceListWrapper();
        deviceListWrapper.devicesArrayList = convertDeviceList(deviceListDto);
        return deviceListWrapper;
    }

    /**
     * Holder for the result map; it starts as an empty HashMap, so a wrapper that is never filled
     * still holds an empty map, not null.
     */
    public static class DeviceListWrapper {
        public Map<String, Devices> devicesArrayList = new HashMap<>();
    }
}
