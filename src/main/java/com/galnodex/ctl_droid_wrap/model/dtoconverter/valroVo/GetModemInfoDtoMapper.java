/*
 * Maps a modem info response into a Result holding a GetModemWrapper, with the modem list, the
 * device count and code, the mapped device list and the SSID name map. The modem list is converted
 * first because that pass writes the hasAssia and hasMcAfee fields, which are then handed to the
 * injected GetDeviceListDtoMapper for the device list. A null or unsuccessful response gives a
 * Failure with ApiException(400). Any response that passes those checks gives a Success, even when
 * parts are missing.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.error.ApiException;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.ModemInfoDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.ValroVoModeminfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ModemInfo;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;
import java.util.Map;

public class GetModemInfoDtoMapper implements DTOMapper<ValroVoModeminfoResponse, Result<GetModemInfoDtoMapper.GetModemWrapper>> {

    public GetModemInfoDtoMapper(TextHelper stringUtils, DateFormatter dateFormatter, GetDeviceListDtoMapper getDeviceListDtoMapper) {
        this.stringUtils = stringUtils;
        this.dateFormatter = dateFormatter;
        this.getDeviceListDtoMapper = getDeviceListDtoMapper;
    }


    private final GetDeviceListDtoMapper getDeviceListDtoMapper;
    private final TextHelper stringUtils;
    private final DateFormatter dateFormatter;

    // Taken from the modem info and passed on when mapping the device list
    private boolean hasAssia = false;
    private boolean hasMcAfee = false;

    /**
     * Copies each modem's fields, passing strings through trimOrEmpty, and also overwrites the two
     * flag fields per modem. With two modems, the second one's flags are the ones the device list
     * is mapped with: for example, McAfee true then false maps devices with McAfee false.
     */
    private ArrayList<ModemInfo> convertModemInfoResponse(ArrayList<ModemInfoDto> modemInfoDtoArrayList) {

        ArrayList<ModemInfo> modemInfoArrayList = new ArrayList<>();

        for (ModemInfoDto modemInfoDto : modemInfoDtoArrayList) {
            ModemInfo modemInfo = new ModemInfo();

            modemInfo.setModelName(stringUtils.trimOrEmpty(modemInfoDto.getModelName()));
            modemInfo.setManufacturer(stringUtils.trimOrEmpty(modemInfoDto.getManufacturer()));
            modemInfo.setConnectionStatus(stringUtils.trimOrEmpty(modemInfoDto.getConnectionStatus()));
            modemInfo.setTotalActiveDevices(modemInfoDto.getTotalActiveDevices());
            modemInfo.setLastContactTime(stringUtils.trimOrEmpty(modemInfoDto.getLastContactTime()));
            modemInfo.setUniqueID(stringUtils.trimOrEmpty(modemInfoDto.getUniqueID()));
            modemInfo.setConnectionStatusCallSuccess(modemInfoDto.getConnectionStatusCallSuccess());
            modemInfo.setIshostsGetCallSuccess(modemInfoDto.getIshostsGetCallSuccess());
            modemInfo.setScheduledRebootAllowed(modemInfoDto.getScheduledRebootAllowed());
            modemInfo.setSerialNumber(stringUtils.trimOrEmpty(modemInfoDto.getSerialNumber()));
            modemInfo.setSoftwareVersion(stringUtils.trimOrEmpty(modemInfoDto.getSoftwareVersion()));

            // These writes must happen before the device list mapping in convertValroVoResponse,
            // which reads the fields.
            hasAssia = modemInfoDto.isHasAssia();
            hasMcAfee = modemInfoDto.isHasMcAfee();

            modemInfo.setHasAssia(modemInfoDto.isHasAssia());
            modemInfo.setHasMcAfee(modemInfoDto.isHasMcAfee());
            modemInfo.setNumberOfProfiles(modemInfoDto.getNumberOfProfiles());
            modemInfo.setMacAddress(stringUtils.trimOrEmpty(modemInfoDto.getMacAddress()));
            modemInfo.setModemVerifiedInd(modemInfoDto.isModemVerifiedInd());

            modemInfoArrayList.add(modemInfo);
        }
        return modemInfoArrayList;
    }

    /**
     * Always returns Success; modemInfoList stays null when the response has no modem info, while
     * deviceListWrapper is always a non-null wrapper.
     */
    private Result<GetModemWrapper> convertValroVoResponse(ValroVoModeminfoResponse valroVoResponse) {

        GetModemWrapper getModemWrapper = new GetModemWrapper();

        if (valroVoResponse.getModemInfo() != null) {
            getModemWrapper.modemInfoList = convertModemInfoResponse(valroVoResponse.getModemInfo());
        }

        getModemWrapper.deviceListWrapper = new GetDeviceListDtoMapper.DeviceListWrapper();

        // The code is copied whenever a device list exists, but noOfDevice and device mapping need
        // a non-empty device map; otherwise noOfDevice stays 0 and the wrapper holds an empty map.
        if (valroVoResponse.getDeviceList() != null) {
            getModemWrapper.code = valroVoResponse.getDeviceList().getCode();
            if (valroVoResponse.getDeviceList().getDevices() != null) {
                if (valroVoResponse.getDeviceList().getDevices().size() > 0) {
                    getModemWrapper.noOfDevice = valroVoResponse.getDeviceList().getNoOfDevices();
                    getModemWrapper.deviceListWrapper = getDeviceListDtoMapper.mapToUIModel(hasAssia, hasMcAfee, valroVoResponse.getDeviceList());
                }
            }
        }

        // Left null when the response has no SSID name map.
        if (valroVoResponse.getSsidNameListMap() != null) {
            getModemWrapper.ssidNameListMap = valroVoResponse.getSsidNameListMap();
        }

        return new Result.Success<>(getModemWrapper);
    }

    /**
     * Null and unsuccessful responses produce the same Failure with code 400 and no message, so
     * callers cannot tell the two apart.
     */
    @Override
    public Result<GetModemWrapper> mapToUIModel(ValroVoModeminfoResponse dto) {

        if (dto == null) {
            return new Result.Failure<>(new ApiException(400));
        }

        if (!dto.isSuccessful()) {
            return new Result.Failure<>(new ApiException(400));
        }

        return convertValroVoResponse(dto);
    }

    /**
     * Plain result holder whose fields are filled directly by convertValroVoResponse.
     */
    public static class GetModemWrapper {
        public long noOfDevice;
        public boolean hasByom;
        public ArrayList<ModemInfo> modemInfoList;
        public GetDeviceListDtoMapper.DeviceListWrapper deviceListWrapper = new GetDeviceListDtoMapper.DeviceListWrapper();
        public long code;
        public Map<String, String> ssidNameListMap;
    }
}
