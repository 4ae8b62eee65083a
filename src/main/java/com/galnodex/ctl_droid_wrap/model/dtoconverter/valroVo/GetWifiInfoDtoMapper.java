/*
 * Maps a WiFi info response into a Result holding a WifiInfoModel. mapToUIModel rejects null and
 * unsuccessful responses with ApiException(400). convertWifiInfoResponse keeps only SSIDs that
 * have a non-blank name and are not disabled, builds one NetworkInfo each through convertSSID,
 * copies encryption modes when any are present and marks the model successful. formatFrequencyBand
 * rewrites the band label into a spaced form for display.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.error.ApiException;
import app.network.api.CallStatus;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.SSIDDetailsDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.WifiInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;

import java.util.ArrayList;
import java.util.List;

public class GetWifiInfoDtoMapper implements DTOMapper<WifiInfoResponse, Result<WifiInfoModel>> {

    public GetWifiInfoDtoMapper(TextHelper stringUtils) {
        this.stringUtils = stringUtils;
    }

    private final TextHelper stringUtils;

    /**
     * Returns a one-element list so the caller can add it with addAll.
     */
    private List<NetworkInfo> convertSSID(SSIDDetailsDto ssidDetailsDto) {

        List<NetworkInfo> networkInfoList = new ArrayList<>();

        NetworkInfo networkInfo = new NetworkInfo();
        networkInfo.setSSID(stringUtils.trimOrEmpty(ssidDetailsDto.getsSID()));
        networkInfo.setNetworkName(stringUtils.trimOrEmpty(ssidDetailsDto.getsSIDName()));
        // The band is trimmed before formatting, so " 5GHz " becomes "5 GHz".
        networkInfo.setFrequencyBand(formatFrequencyBand(stringUtils.trimOrEmpty(ssidDetailsDto.getRadioFrequency())));
        networkInfo.setPassword(stringUtils.trimOrEmpty(ssidDetailsDto.getWirelessKey()));
        networkInfo.setSecurityType(stringUtils.trimOrEmpty(ssidDetailsDto.getEncryptionType()));

        networkInfoList.add(networkInfo);

        return networkInfoList;
    }

    /**
     * A null SSID list is a Failure, but an empty one is a Success with an empty network list.
     */
    private Result<WifiInfoModel> convertWifiInfoResponse(WifiInfoResponse wifiInfoResponse) {

        // No SSID details in the response
        if (wifiInfoResponse.getSsidDetailsList() == null) {
            return new Result.Failure<>(new ApiException(400));
        }

        WifiInfoModel wifiInfoModel = new WifiInfoModel();

        List<NetworkInfo> networkInfoList = new ArrayList<>();

        // Only named SSIDs that are not disabled
        for (SSIDDetailsDto ssidDetailsDto : wifiInfoResponse.getSsidDetailsList()) {
            // An entry is skipped when its name is blank or its enable value is "0"; any other
            // value, such as "1" or "", keeps it. getEnable() must not return null here, because
            // equalsIgnoreCase is called on it directly.
            if (!stringUtils.isBlank(ssidDetailsDto.getsSIDName()) && !ssidDetailsDto.getEnable().equalsIgnoreCase("0")) {
                networkInfoList.addAll(convertSSID(ssidDetailsDto));
            }
        }

        // A null or empty mode list leaves the model's encryption modes as they were constructed.
        if (wifiInfoResponse.getEncryptionModes() != null && wifiInfoResponse.getEncryptionModes().size() > 0) {
            wifiInfoModel.setEncryptionModes(wifiInfoResponse.getEncryptionModes());
        }

        wifiInfoModel.setNetworkInfoList(networkInfoList);

        // Reached only on the success path, so a returned model always carries CallStatus.SUCCESS.
        wifiInfoModel.setAPISuccess(true);
        wifiInfoModel.setGetWifiInfoAPIStatus(CallStatus.SUCCESS);

        return new Result.Success<>(wifiInfoModel);
    }

    /**
     * Matching ignores case, so "5ghz" gives "5 GHz". Labels already written with a space, such as
     * "5 GHz", or any other band, such as "6GHz", give "".
     */
    private String formatFrequencyBand(String frequencyBand) {

        if (frequencyBand.equalsIgnoreCase("2.4GHz")) {
            return "2.4 GHz";
        } else if (frequencyBand.equalsIgnoreCase("5GHz")) {
            return "5 GHz";
        }

        return "";
    }

    /**
     * The null case carries no message in the exception, while the unsuccessful case passes the
     * server's message into the ApiException.
     */
    @Override
    public Result<WifiInfoModel> mapToUIModel(WifiInfoResponse wifiInfoResponse) {

        WifiInfoModel wifiInfoModel = new WifiInfoModel();

        if (wifiInfoResponse == null) {
            wifiInfoModel.setErrorMessage("Response_null_from_server");

            return new Result.Failure<>(new ApiException( 400));
        }

        if (!wifiInfoResponse.isSuccessful()) {
            wifiInfoModel.setGetWifiInfoAPIStatus(CallStatus.FAILURE);
            wifiInfoModel.setErrorMessage(wifiInfoResponse.getMessage());

            return new Result.Failure<>(new ApiException(400, wifiInfoResponse.getMessage(), new Throwable()));
        }

        return convertWifiInfoResponse(wifiInfoResponse);
    }
}
