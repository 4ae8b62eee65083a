/*
 * Pairs a list of Wi-Fi networks with an integer identifier; both are public and mutable.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.ArrayList;
import java.util.List;

public class WiFiNetworksUiDataWrapper {
    public List<NetworkInfo> mWiFiNetworksList = new ArrayList<>();
    public int smartNidIdentifier;

}
