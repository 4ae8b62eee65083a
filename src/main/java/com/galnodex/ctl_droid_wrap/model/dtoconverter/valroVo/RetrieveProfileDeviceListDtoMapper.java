/*
 * Turns the profile and device list response into a Result holding GroupsInfo. mapToUIModel
 * returns a Failure for a null or unsuccessful response. Otherwise convertProfileAndDeviceList
 * builds one ValroVoGroups per profile, each with its assigned devices, plus a map of unassigned
 * devices. Each device is looked up by id on the ValroVoConverter: a hit supplies type, connection
 * type and strength and marks the device online, and a miss marks it offline.
 * setConnectedDeviceList passes a device map to that same converter, so calling it before mapping
 * can change what the lookups find.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.error.ApiException;

import app.network.api.CallStatus;

import app.repository.ValroVoConverter;

import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.McafeeDeviceModel;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.McafeeProfileModel;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.RetrieveProfileDeviceListResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AssignedType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a RetrieveProfileDeviceListResponse to a Result holding GroupsInfo for the UI.
 */
public class RetrieveProfileDeviceListDtoMapper implements DTOMapper<RetrieveProfileDeviceListResponse, Result<GroupsInfo>> {
    /**
     * Applied through trimOrEmpty to every id, name, manufacturer and protection level read from
     * the response.
     */
    private final TextHelper stringUtils;
    private final DateFormatter dateFormatter;

    /**
     * Supplies device lookups, status and fallback types, and receives setConnectedDeviceList's
     * map, so its contents carry over between mapping runs of this instance.
     */
    private final ValroVoConverter mDeviceDataConverters;

    public RetrieveProfileDeviceListDtoMapper(TextHelper stringUtils, DateFormatter dateFormatter,
                                              ValroVoConverter mDeviceDataConverters) {
        this.stringUtils = stringUtils;
        this.dateFormatter = dateFormatter;
        this.mDeviceDataConverters = mDeviceDataConverters;
    }

    /**
     * Builds one profile's assigned-device map and stores it on the group. If the group or the
     * list is null, nothing is set. Devices are keyed by trimmed id, so two entries whose ids
     * match after trimming leave only the later one.
     */
    private void convertDeviceList(ValroVoGroups valroVoGroups,
                                   List<McafeeDeviceModel> mcafeeDeviceModelList) {
        if (valroVoGroups != null && mcafeeDeviceModelList != null) {
            Map<String, Devices> mAssignedDevices = new HashMap<>();
            for (McafeeDeviceModel mcafeeDeviceModel : mcafeeDeviceModelList) {
                Devices mDevices = new Devices();
                mDevices.setAssignedType(AssignedType.ASSIGNED);

                String deviceId = stringUtils.trimOrEmpty(mcafeeDeviceModel.getId());
                mDevices.setDeviceId(deviceId);

                // Fetched early but read only after the name is set; a null result means the
                // converter has no device under this id.
                Devices fetchedDevice = mDeviceDataConverters.getDevice(deviceId);
                mDevices.setDeviceStatus(
                        mDeviceDataConverters.getDeviceStatus(true, mcafeeDeviceModel.isPaused()));

                String deviceName = stringUtils.trimOrEmpty(mcafeeDeviceModel.getName());
                // Example: a name that trimOrEmpty returns as an empty string becomes Unknown, so
                // the group never holds a blank device name.
                if (deviceName.length() <= 0)
                    deviceName = "Unknown";
                mDevices.setDeviceName(deviceName);
                mDevices.setManufacturer(stringUtils.trimOrEmpty(mcafeeDeviceModel.getManufacturer()));

                // Online path: type, connection type and strength come from the converter's
                // device, and the response's own device type is not used.
                if (fetchedDevice != null) {
                    mDevices.setDeviceType(fetchedDevice.getDeviceType());
                    mDevices.setConnectiontype(fetchedDevice.getConnectiontype());
                    mDevices.setStrength(fetchedDevice.getStrength());
                    mDevices.setOffline(false);
                } else {
                    mDevices.setOffline(true);
                    // Offline path: the trimmed response type goes to getDeviceTypeWithIcon with
                    // flags false and true; connection type and strength are not set here.
                    String assignedDeviceType = stringUtils.trimOrEmpty(mcafeeDeviceModel.getDeviceType());
                    mDevices.setDeviceType(
                            mDeviceDataConverters.getDeviceTypeWithIcon(false, true, assignedDeviceType));
                }

                mAssignedDevices.put(deviceId, mDevices);
            }
            // Replaces whatever map the group held; an empty input list yields an empty map.
            valroVoGroups.setAppDevicesList(mAssignedDevices);
        }
    }

    /**
     * Converts the profiles and unassigned devices of the response into GroupsInfo.
     *
     * @param allProfilesResponse Retrieve simple list of profiles and devices API Response
     */
    private Result<GroupsInfo> convertProfileAndDeviceList(
            RetrieveProfileDeviceListResponse allProfilesResponse) {
        // Always ends in Success: when getAllProfilesDevices is null, the result is an otherwise
        // empty GroupsInfo still marked SUCCESS.
        GroupsInfo valroVoGroupsInfo = new GroupsInfo();

        if (allProfilesResponse.getAllProfilesDevices() != null) {
            valroVoGroupsInfo.setAllProfilesPause(allProfilesResponse.getAllProfilesDevices().isAllProfilesPause());

            // A null profile list leaves the groups map and the any-paused flag untouched; an
            // empty list sets an empty map and false.
            if ((allProfilesResponse.getAllProfilesDevices().getProfiles() != null)) {
                convertProfileListResponse(allProfilesResponse.getAllProfilesDevices().getProfiles(),
                        valroVoGroupsInfo);
            }

            // Load UnassignedDeviceList
            if (allProfilesResponse.getAllProfilesDevices().getUnassignedDevices() != null &&
                    allProfilesResponse.getAllProfilesDevices().getUnassignedDevices().size() > 0) {
                // An empty unassigned list is skipped like a null one, so the unassigned map is
                // set only when at least one device is present.
                convertUnAssignedDeviceList(allProfilesResponse.getAllProfilesDevices().getUnassignedDevices(),
                        valroVoGroupsInfo);
            }
        }
        valroVoGroupsInfo.setRetrieveProfileAPIStatus(CallStatus.SUCCESS);
        valroVoGroupsInfo.setAPISuccess(true);
        return new Result.Success<>(valroVoGroupsInfo);
    }

    /**
     * Each group copies the overall pause flag, so setAllProfilesPause must run on
     * valroVoGroupsInfo before this method.
     */
    private void convertProfileListResponse(ArrayList<McafeeProfileModel> mcafeeProfileModelList,
                                            GroupsInfo valroVoGroupsInfo) {
        // Keyed by the profile id as received, while each group stores the trimmed id, so lookups
        // need the raw form. A repeated id keeps only the last profile.
        Map<String, ValroVoGroups> mcafeeValroVoGroupsMapper = new HashMap<>();

        // Sticky OR over all profiles: once set to true, it stays true. Example: paused flags
        // false, true, false give true; an empty list gives false.
        boolean isAnyOneProfilePause = false;
        for (McafeeProfileModel mProfileDetailsData : mcafeeProfileModelList) {
            ValroVoGroups mValroVoGroups = new ValroVoGroups();
            mValroVoGroups.setAllProfilesPause(valroVoGroupsInfo.isAllProfilesPause());

            if (!isAnyOneProfilePause)
                isAnyOneProfilePause = mProfileDetailsData.isPaused();

            mValroVoGroups.setPaused(mProfileDetailsData.isPaused());
            mValroVoGroups.setNumberOfDevices(mProfileDetailsData.getNumberOfDevices());
            mValroVoGroups.setId(stringUtils.trimOrEmpty(mProfileDetailsData.getId()));
            mValroVoGroups.setName(stringUtils.trimOrEmpty(mProfileDetailsData.getName()));
            mValroVoGroups.setProtectionLevel(stringUtils.trimOrEmpty(mProfileDetailsData.getProtectionLevel()));
            convertDeviceList(mValroVoGroups, mProfileDetailsData.getAssignedDevices());
            mcafeeValroVoGroupsMapper.put(mProfileDetailsData.getId(), mValroVoGroups);
        }

        valroVoGroupsInfo.setAnyOneProfilePause(isAnyOneProfilePause);
        valroVoGroupsInfo.setValroVoGroupsMapper(mcafeeValroVoGroupsMapper);
    }


    // Convert UnassignedDeviceList
    private void convertUnAssignedDeviceList(ArrayList<McafeeDeviceModel> mcafeeUnassinedDeviceModelList,
                                             GroupsInfo valroVoGroupsInfo) {
        // Follows the same steps as convertDeviceList, but marks devices UN_ASSIGNED and writes
        // the map to GroupsInfo rather than to a group. Trimmed-id collisions keep the later
        // device.
        Map<String, Devices> mcafeeDeviceIdUnAssignedDevices = new HashMap<>();

        for (McafeeDeviceModel unassingedMcafeeDeviceModel : mcafeeUnassinedDeviceModelList) {
            Devices mDevices = new Devices();
            mDevices.setAssignedType(AssignedType.UN_ASSIGNED);

            String deviceId = stringUtils.trimOrEmpty(unassingedMcafeeDeviceModel.getId());
            mDevices.setDeviceId(deviceId);

            mDevices.setDeviceStatus(
                    mDeviceDataConverters.getDeviceStatus(true, unassingedMcafeeDeviceModel.isPaused()));

            String deviceName = stringUtils.trimOrEmpty(unassingedMcafeeDeviceModel.getName());
            if (deviceName.length() <= 0)
                deviceName = "Unknown";
            mDevices.setDeviceName(deviceName);
            mDevices.setManufacturer(stringUtils.trimOrEmpty(unassingedMcafeeDeviceModel.getManufacturer()));

            Devices fetchedDevice = mDeviceDataConverters.getDevice(deviceId);

            if (fetchedDevice != null) {
                mDevices.setDeviceType(fetchedDevice.getDeviceType());
                mDevices.setConnectiontype(fetchedDevice.getConnectiontype());
                mDevices.setStrength(fetchedDevice.getStrength());
                mDevices.setOffline(false);
            } else {
                mDevices.setOffline(true);
                mDevices.setDeviceType(
                        mDeviceDataConverters.getDeviceTypeWithIcon(false, true,
                                unassingedMcafeeDeviceModel.getDeviceType()));
            }
            mcafeeDeviceIdUnAssignedDevices.put(deviceId, mDevices);
        }
        valroVoGroupsInfo.setUnAssignedDevices(mcafeeDeviceIdUnAssignedDevices);
    }

    @Override
    public Result<GroupsInfo> mapToUIModel(RetrieveProfileDeviceListResponse
                                                   retrieveProfileDeviceListResponse) {
        // This GroupsInfo only carries the error message into the exception and is not part of the
        // returned Result.
        GroupsInfo valroVoGroupsInfo = new GroupsInfo();
        // Null response: Failure wrapping an ApiException with code 400, message
        // Response_null_from_server and a bare Throwable.
        if (retrieveProfileDeviceListResponse == null) {
            valroVoGroupsInfo.setErrorMessage("Response_null_from_server");
            return new Result.Failure<>(
                    new ApiException(400, valroVoGroupsInfo.getErrorMessage(),
                            new Throwable()));
        } else if (!retrieveProfileDeviceListResponse.isSuccessful()) {
            // Unsuccessful response: the server's message becomes the exception message, again
            // with code 400.
            valroVoGroupsInfo.setRetrieveProfileAPIStatus(CallStatus.FAILURE);
            valroVoGroupsInfo.setErrorMessage(retrieveProfileDeviceListResponse.getMessage());
            return new Result.Failure<>(
                    new ApiException(400, valroVoGroupsInfo.getErrorMessage(),
                            new Throwable()));
        } else {
            return convertProfileAndDeviceList(retrieveProfileDeviceListResponse);
        }
    }

    /**
     * Forwards the map to the converter's setDevices. Because getDevice lookups go to that same
     * converter, later mapping runs, and other mappers sharing it, may see different online
     * states.
     */
    public void setConnectedDeviceList(Map<String, Devices> connectedDeviceList) {
        this.mDeviceDataConverters.setDevices(connectedDeviceList);
    }

}
