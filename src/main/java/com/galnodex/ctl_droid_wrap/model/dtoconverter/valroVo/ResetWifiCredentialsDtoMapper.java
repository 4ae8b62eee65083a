/*
 * Maps a WiFi credential reset response into a Result holding a list of NetworkInfo. mapToUIModel
 * first rejects a null or unsuccessful response, a missing operation response, and a null or empty
 * result collection list, each with an ApiException(400). convertWifiResponse then walks the
 * collections, and for each 2.4GHz or 5GHz collection that has SSIDs it takes the first enabled
 * SSID from the first tabular result through getEnabledNetwork. The list keeps collection order
 * and may be empty when no collection qualifies.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.error.ApiException;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.WiFi.ResultCollection;
import com.galnodex.ctl_droid_wrap.model.dto.products.WiFi.TabularResults;
import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.SSIDDetailsDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.ResetWifiCredentialsResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;

import java.util.ArrayList;

public class ResetWifiCredentialsDtoMapper implements DTOMapper<ResetWifiCredentialsResponse, Result<ArrayList<NetworkInfo>>> {

    public ResetWifiCredentialsDtoMapper(TextHelper stringUtils) {
        this.stringUtils = stringUtils;
    }

    private final TextHelper stringUtils;

    /**
     * Example: collections [2.4GHz with SSIDs enabled "0","1"], [5GHz with none enabled], [6GHz]
     * give a one-item list built from the second 2.4GHz SSID. The 5GHz collection yields null, and
     * the 6GHz one is filtered out by band.
     */
    private Result<ArrayList<NetworkInfo>> convertWifiResponse(ArrayList<ResultCollection> resultCollections) {

        ArrayList<NetworkInfo> networkInfoList = new ArrayList<>();
        // Declared once and reassigned on each qualifying collection; only non-null values reach
        // the list.
        NetworkInfo networkInfo = null;

        for (ResultCollection resultCollection : resultCollections) {

            String frequencyBand = stringUtils.trimOrEmpty(resultCollection.getCollectionName().getRadioFrequency());
            // The checks short-circuit left to right, so get(0) is reached only after the
            // emptiness test. Only the first tabular result of a collection is ever examined.
            if ((frequencyBand.equalsIgnoreCase("2.4GHz") || frequencyBand.equalsIgnoreCase("5GHz"))
                    && !resultCollection.getTabularResults().isEmpty()
                    && !resultCollection.getTabularResults().get(0).getSsidArrayList().isEmpty()) {
                networkInfo = getEnabledNetwork(frequencyBand, resultCollection.getTabularResults().get(0).getSsidArrayList());
                // getEnabledNetwork returns null when no SSID is enabled, so such collections
                // are skipped.
                if (networkInfo != null) {
                    networkInfoList.add(networkInfo);
                }
            }
        }

        return new Result.Success<>(networkInfoList);
    }

    /**
     * Picks the first SSID whose enable value equals "1", ignoring case, so later enabled SSIDs in
     * the same list are ignored.
     */
    private NetworkInfo getEnabledNetwork(String frequencyBand, ArrayList<SSIDDetailsDto> ssidDetailsDtoArrayList) {

        for (SSIDDetailsDto ssidDetailsDto : ssidDetailsDtoArrayList) {
            if (ssidDetailsDto.getEnable().equalsIgnoreCase("1")) {
                NetworkInfo networkInfo = new NetworkInfo();
                networkInfo.setSSID(stringUtils.trimOrEmpty(ssidDetailsDto.getsSID()));
                networkInfo.setNetworkName(stringUtils.trimOrEmpty(ssidDetailsDto.getsSIDName()));
                networkInfo.setPassword(stringUtils.trimOrEmpty(ssidDetailsDto.getWirelessKey()));
                networkInfo.setSecurityType(stringUtils.trimOrEmpty(ssidDetailsDto.getEncryptionType()));
                // The raw trimmed label, such as "2.4GHz", is stored without the spacing that
                // GetWifiInfoDtoMapper adds.
                networkInfo.setFrequencyBand(stringUtils.trimOrEmpty(frequencyBand));

                return networkInfo;
            }
        }

        return null;
    }

    @Override
    public Result<ArrayList<NetworkInfo>> mapToUIModel(ResetWifiCredentialsResponse resetWifiCredentialsResponse) {

        // Only the first two failures carry a message, a fixed one for null and the server's one
        // for unsuccessful; the last two carry just code 400.
        if (resetWifiCredentialsResponse == null) {
            return new Result.Failure<>(new ApiException(400, "Response_null_from_server", new Throwable()));
        }

        if (!resetWifiCredentialsResponse.isSuccessful()) {
            return new Result.Failure<>(new ApiException(400, resetWifiCredentialsResponse.getMessage(), new Throwable()));
        }

        if (resetWifiCredentialsResponse.getGetWifiExecuteOperationResponse() == null)
            return new Result.Failure<>(new ApiException( 400));

        // An empty list is rejected here, so convertWifiResponse always receives at least one
        // collection.
        if (resetWifiCredentialsResponse.getGetWifiExecuteOperationResponse().getResultConnections() == null
                || resetWifiCredentialsResponse.getGetWifiExecuteOperationResponse().getResultConnections().isEmpty()) {
            return new Result.Failure<>(new ApiException(400));
        }

        return convertWifiResponse(resetWifiCredentialsResponse.getGetWifiExecuteOperationResponse().getResultConnections());
    }
}
