/*
 * Turns repository Wi-Fi data into display rows: one header row followed by one copied row per
 * network. buildNetworksUiData returns null unless each gate passes: getSmartNid gives -1, modem
 * info is present and not model C3510XZ, the BYOM flag is off, the Wi-Fi info call succeeded and
 * the network list is non-empty.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;

import app.repository.AppDataGateway;

import app.ui.ListItemType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.network.api.CallStatus;

public final class WiFiNetworksUiDataSourceImpl implements WiFiNetworksUiDataSource {
    private AppDataGateway mainRepository;

    public WiFiNetworksUiDataSourceImpl(AppDataGateway mainRepository) {
        // Kotlin's null check rejects a null repository at construction.
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");

        this.mainRepository = mainRepository;
    }

    @Override
    public WiFiNetworksUiDataWrapper buildNetworksUiData() {
        WiFiNetworksUiDataWrapper networksUiDataWrapper = null;
        // Example: with products2 null the identifier is -1 and building continues; an identifier
        // of 7 returns null here.
        if(getSmartNid() != -1)
            return networksUiDataWrapper;
        // A null model name is compared as "" and passes; the comparison ignores case, so
        // "c3510xz" is excluded too.
        if (mainRepository.getModemInfo() == null || StringsKt.equals(mainRepository.getModemInfo().getModelName() != null ? mainRepository.getModemInfo().getModelName() : "", "C3510XZ", true))
            return networksUiDataWrapper;
        if(mainRepository.getValroVo2() != null && mainRepository.getValroVo2().isHasBYOM())
            return networksUiDataWrapper;
        if(mainRepository.getWifiInfo().getGetWifiInfoAPIStatus() != CallStatus.SUCCESS)
            return networksUiDataWrapper;
        if(mainRepository.getNetworkInfoList2() == null || mainRepository.getNetworkInfoList2().isEmpty())
            return networksUiDataWrapper;
        networksUiDataWrapper = new WiFiNetworksUiDataWrapper();
        List<NetworkInfo> mWiFiNetworksList = networksUiDataWrapper.mWiFiNetworksList;
        NetworkInfo header = new NetworkInfo();
        header.setHasWiFiNetworks(true);
        header.setmViewType(ListItemType.HEADER);
        mWiFiNetworksList.add(header);
        // Copies are used, so setting the ITEM view type leaves the repository's NetworkInfo
        // objects untouched.
        List<NetworkInfo> list = copyNetworkInfos();
        if (list != null) {
            mWiFiNetworksList.addAll(list);
        }
        networksUiDataWrapper.mWiFiNetworksList = mWiFiNetworksList;
        return networksUiDataWrapper;
    }

    private List<NetworkInfo> copyNetworkInfos() {
        // Returns null on a missing or empty list, which buildNetworksUiData has already ruled
        // out.
        if (mainRepository.getNetworkInfoList2() == null || mainRepository.getNetworkInfoList2().isEmpty()) {
            return null;
        }
        List<NetworkInfo> items = new ArrayList<>();
        for (NetworkInfo networkInfo : mainRepository.getNetworkInfoList2()) {
            NetworkInfo item = new NetworkInfo();
            // Only these five fields are carried over; any other field of NetworkInfo is not
            // copied.
            item.setNetworkName(networkInfo.getNetworkName());
            item.setPassword(networkInfo.getPassword());
            item.setFrequencyBand(networkInfo.getFrequencyBand());
            item.setSecurityType(networkInfo.getSecurityType());
            item.setSSID(networkInfo.getSSID());
            item.setmViewType(ListItemType.ITEM);
            items.add(item);
        }
        return items;
    }

    /**
     * Returns -1 when there are no products, else their smart-NID identifier; buildNetworksUiData
     * continues only on -1.
     */
    public final int getSmartNid(){
         if (mainRepository.getProducts2() == null) {
            return -1;
        } else
            return mainRepository.getProducts2().getSmartNidIdentifier();
    }
}
